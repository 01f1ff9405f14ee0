/*
 * Handles the lifecycle broadcasts of the GasNow home-screen widget. On update, it redraws each
 * widget from cached data through GasNowAppWidgetUtils.updateAppWidget2. On deletion, it logs an
 * event and drops each widget's stored setting. When the last widget is removed, it asks
 * UpdateAppWidgetService to stop if idle. A tap on the widget body arrives here as a custom action
 * built in GasNowAppWidgetUtils and opens the GasNow page in a browser.
 */
package com.cyvobex.sparkhub.app_widget.gas_now

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.constant.ConstantUrl
import com.cyvobex.sparkhub.utils.LanguageUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolAppWidgetSpUtils
import com.umeng.analytics.MobclickAgent

/**
 * Implementation of App Widget functionality.
 */
class GasNowAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // If any argument is null, the update does nothing.
        if (context == null || appWidgetManager == null || appWidgetIds == null) return
        for (appWidgetId in appWidgetIds) {
            GasNowAppWidgetUtils.updateAppWidget2(context, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context == null) return
        // Logs "gasnow_add" each time the widget's size options change.
        MobclickAgent.onEvent(context, "gasnow_add")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context == null || appWidgetIds == null) return
        for (appWidgetId in appWidgetIds) {
            MobclickAgent.onEvent(context, "gasnow_delete")
            // Removes the setting keyed by appWidgetId, once for each deleted widget.
            MinerPoolAppWidgetSpUtils.instance.removeMinerPoolSetting(appWidgetId)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        if (context == null) return
        // Called when no instance of this widget remains.
        UpdateAppWidgetService.stopServiceIfIdle(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // A null action maps to "" and matches no branch, so such intents only reach
            // super.onReceive.
            when (intent.action ?: "") {
                "app.widget.gas.now.intent" -> {
                    if (context != null) {
                        MobclickAgent.onEvent(context, "gasnow_click")
                        val intentWeb =
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse(
                                    if ("zh" == LanguageUtils.getDefaultLanguage(context)) ConstantUrl.GAS_NOW_API else ConstantUrl.GAS_NOW_WEB
                                )
                            )
                        // A receiver has no activity task, so the new-task flag is needed to start
                        // the browser from here.
                        intentWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intentWeb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(intentWeb)
                    }
                }
                "app.widget.gas.now.update" -> {
                    MobclickAgent.onEvent(context, "gasnow_refresh")
                }
            }
        }
        // Runs after the custom actions so that standard widget broadcasts still reach onUpdate,
        // onDeleted and onDisabled.
        super.onReceive(context, intent)
    }
}
