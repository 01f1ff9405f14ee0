/*
 * Setup screen for the large miner widget. initData marks the result as cancelled, turns
 * auto-refresh off, reads the widget id and starts the account check. The view model then either
 * launches the child-account picker with request 1 or leaves for the main screen. The picked
 * SelectAccount returns in onActivityResult, which shows loading and passes currency and name to
 * the view model, and the view model finishes this activity with RESULT_OK.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex.large

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetConfigureViewModel
import com.cyvobex.sparkhub.app_widget.cyvobex.light.SelectAccount
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityMinerAppWidgetConfigureBinding
import java.lang.ref.WeakReference

class MinerLargeAppWidgetConfigureActivity :
    BaseActivity<ActivityMinerAppWidgetConfigureBinding>() {
    /**
     * Created directly by this activity, so it lives only as long as this activity instance.
     */
    private val viewModel: MinerAppWidgetConfigureViewModel by lazy {
        MinerAppWidgetConfigureViewModel()
    }

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun getLayoutId(): Int {
        return R.layout.activity_miner_app_widget_configure
    }

    override fun initData() {
        // Set first so that leaving at any point before success makes the host discard the widget.
        setResult(RESULT_CANCELED)
        // Must happen before any fetch so the stored data and the redraw both use false.
        viewModel.setAutoRefresh(false)
        binding.viewModel = viewModel
        intent.extras?.let {
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        // Launched without a widget id, there is nothing to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        viewModel.checkAccountStatus(WeakReference(this@MinerLargeAppWidgetConfigureActivity))
    }

    override fun refreshUi() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request 1 with data is handled; RESULT_OK with any other code or no data leaves
            // the screen open.
            if (requestCode == 1 && data != null) {
                // The cast throws if the extra is missing or is not a SelectAccount.
                var account = data.getSerializableExtra("BACK_TO_APP_WIDGET") as SelectAccount
                showLoading()
                viewModel.getMinerAppWidgetInfo(
                    appWidgetId,
                    account.currency,
                    account.name,
                    WeakReference(this@MinerLargeAppWidgetConfigureActivity)
                )
            }
        } else {
            // Any non-OK result, such as the picker being closed with back, ends here with the
            // RESULT_CANCELED set in initData.
            finish()
        }
    }

}
