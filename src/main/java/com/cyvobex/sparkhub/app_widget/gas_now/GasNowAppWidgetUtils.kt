/*
 * Draws GasNow widgets and builds the intents and work they use. updateAppWidget2 first starts
 * UpdateAppWidgetService with START_REFRESH false. It then fills a RemoteViews from the copy kept
 * in GasNowSpUtils, attaches the tap and refresh intents, and pushes the result to
 * AppWidgetManager. The prices shown are therefore whatever was last stored; the config activity,
 * for example, fetches and stores data before calling here. The refresh button starts the same
 * service with START_REFRESH true, while a tap on the body sends a broadcast back to
 * GasNowAppWidget.
 */
package com.cyvobex.sparkhub.app_widget.gas_now

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.work.OneTimeWorkRequest
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.R
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.utils.shared_preferences.GasNowSpUtils
import com.cyvobex.sparkhub.worker.GasNowAppWidgetWorker
import java.math.BigInteger
import java.text.SimpleDateFormat

object GasNowAppWidgetUtils {
    /**
     * Returns the object itself, so calls through instance and direct calls reach the same
     * members.
     */
    val instance get() = this

    fun updateAppWidget2(context: Context, appWidgetId: Int) {
        val serviceIntent = Intent(context, UpdateAppWidgetService::class.java)
        serviceIntent.action = "app.widget.gas.now.update"
        serviceIntent.putExtra("START_REFRESH", false)
        // From Android O, a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
        val views = RemoteViews(context.packageName, R.layout.gas_now_app_widget)
        views.setTextViewText(com.bigkoo.pickerview.R.id.tvTitle, "GasNow.org")
        val languageModel = BaseApplication.instance.mAppLanguageModel
        views.setTextViewText(R.id.tvRapidTitle, languageModel.widget_rapid)
        views.setTextViewText(R.id.tvFastTitle, languageModel.widget_fast)
        views.setTextViewText(R.id.tvStandardTitle, languageModel.widget_standard)
        views.setTextViewText(R.id.tvSlowTitle, languageModel.widget_slow)
        // When nothing is stored, the price and time views keep the text already in the layout.
        val gasNow = GasNowSpUtils.instance.getGasNow()
        if (gasNow != null) {
            // BigInteger division truncates, so 45600000000 shows as "45".
            views.setTextViewText(R.id.tvRapid, gasNow.gasPrices.rapid.divide(BigInteger("1000000000")).toString())
            views.setTextViewText(R.id.tvFast, gasNow.gasPrices.fast.divide(BigInteger("1000000000")).toString())
            views.setTextViewText(R.id.tvStandard, gasNow.gasPrices.standard.divide(BigInteger("1000000000")).toString())
            views.setTextViewText(R.id.tvSlow, gasNow.gasPrices.slow.divide(BigInteger("1000000000")).toString())
            try {
                // Formats the timestamp as epoch milliseconds in the device's default time zone.
                // Any exception here, for example from toLong, is caught and the time line is left
                // unset.
                val gmtFormat = SimpleDateFormat("HH:mm:ss").format(gasNow.timestamp.toLong())
                views.setTextViewText(R.id.tvUpdateTime, languageModel.widget_lastupdate + ": $gmtFormat")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Register an onClickListener
        views.setOnClickPendingIntent(R.id.widgetContent, createClickPendingIntent(context, appWidgetId))
        views.setOnClickPendingIntent(R.id.ivRefresh, createRefreshPendingIntent(context, appWidgetId))
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }

    fun getAppWidgetIds(): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(BaseApplication.instance)
        val componentName = ComponentName(BaseApplication.instance.applicationContext, GasNowAppWidget::class.java)
        // Returns every id currently placed for GasNowAppWidget, or an empty array if there are
        // none.
        return appWidgetManager.getAppWidgetIds(componentName).toList().toIntArray()
    }

    fun createRefreshWorkRequest(): OneTimeWorkRequest {
        // Builds a one-shot request for GasNowAppWidgetWorker with no constraints; the caller must
        // enqueue it.
        return OneTimeWorkRequest.Builder(GasNowAppWidgetWorker::class.java).build()
    }

    private fun createRefreshPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, UpdateAppWidgetService::class.java)
        intent.action = "app.widget.gas.now.update"
        intent.putExtra("START_REFRESH", true)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Using appWidgetId as the request code gives each widget its own PendingIntent, since
            // intents that differ only in extras would otherwise share one.
            PendingIntent.getForegroundService(context, appWidgetId, intent, 0)
        } else {
            PendingIntent.getService(context, appWidgetId, intent, 0)
        }
    }

    private fun createClickPendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, GasNowAppWidget::class.java)
        intent.action = "app.widget.gas.now.intent"
        // The request code appWidgetId*100 (700 for widget 7) makes each widget's tap broadcast a
        // separate PendingIntent; GasNowAppWidget.onReceive handles its action.
        return PendingIntent.getBroadcast(context, appWidgetId*100, intent, 0)
    }
}
