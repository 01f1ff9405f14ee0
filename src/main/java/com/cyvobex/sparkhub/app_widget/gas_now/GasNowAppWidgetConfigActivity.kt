/*
 * Configuration screen the launcher opens when a GasNow widget is placed. It reads the widget id,
 * fetches the current gas data, stores it, draws the widget and returns the id with RESULT_OK. If
 * the id is missing, the screen ends with the cancelled result. Its coroutines run on the main
 * dispatcher and are cancelled in onDestroy.
 */
package com.cyvobex.sparkhub.app_widget.gas_now

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.base.BaseActivity
import com.cyvobex.sparkhub.databinding.ActivityGasNowAppWidgetConfigBinding
import com.cyvobex.sparkhub.http.gas_now.GasNowRepository
import com.cyvobex.sparkhub.utils.shared_preferences.GasNowSpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GasNowAppWidgetConfigActivity : BaseActivity<ActivityGasNowAppWidgetConfigBinding>(), CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun refreshUi() {

    }

    override fun getLayoutId(): Int = R.layout.activity_gas_now_app_widget_config

    override fun initData() {
        // Set first so that leaving before the fetch completes reports cancellation, and the host
        // then drops the new widget.
        setResult(RESULT_CANCELED)
        appWidgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        } else {
            launch {
                // Stored before drawing because updateAppWidget2 reads the prices from
                // GasNowSpUtils, not from this value.
                val gasNow = GasNowRepository.getGasNow()
                GasNowSpUtils.instance.setGasNow(gasNow)
                GasNowAppWidgetUtils.updateAppWidget2(this@GasNowAppWidgetConfigActivity, appWidgetId)
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancels a pending fetch so it does not draw the widget or finish after the activity is
        // gone.
        cancel()
        super.onDestroy()
    }
}
