/*
 * Configures a newly placed light miner widget. It reads the widget id from the launch intent and
 * starts an account-status check in the view model. When a result with request code 1 returns the
 * chosen account, it asks the view model to load widget info for that id and account.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex.light

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetConfigureViewModel
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityMinerAppWidgetConfigureBinding
import java.lang.ref.WeakReference

/**
 * The configuration screen for the [MinerLightAppWidget] AppWidget.
 */
class MinerLightAppWidgetConfigureActivity : BaseActivity<ActivityMinerAppWidgetConfigureBinding>() {

    companion object

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    private val viewModel : MinerAppWidgetConfigureViewModel by lazy {
        MinerAppWidgetConfigureViewModel()
    }

    override fun getLayoutId(): Int = R.layout.activity_miner_app_widget_configure

    override fun refreshUi() {
    }

    override fun initData() {
        // Set first so that backing out or finishing early reports cancellation, which makes the
        // host discard the widget.
        setResult(RESULT_CANCELED)
        binding.viewModel = viewModel
        intent.extras?.apply {
            appWidgetId = getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // Without a valid id there is nothing to configure, so the activity closes with the
        // cancelled result.
        if(appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID){
            finish()
            return
        }
        viewModel.checkAccountStatus(WeakReference(this))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //回到Widget，根据返回参数获取选中的账号，绑定用户Id到Widget
            if (requestCode == 1 && data != null) {
                val selectAccount = data.getSerializableExtra("BACK_TO_APP_WIDGET") as SelectAccount
                showLoading()
                viewModel.getMinerAppWidgetInfo(appWidgetId, selectAccount.currency, selectAccount.name, WeakReference(this))
            }
        } else {
            // Any non-OK result closes the screen with RESULT_CANCELED still set; OK results with
            // another request code are ignored.
            finish()
        }
    }
}
