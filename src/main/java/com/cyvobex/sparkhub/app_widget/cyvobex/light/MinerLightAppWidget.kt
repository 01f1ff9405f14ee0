/*
 * Handles broadcasts for the light miner home-screen widget. Updates hand each widget id to
 * MinerAppWidgetUtils.updateAppWidget. Deletions record an analytics event and drop that id's
 * stored info. Disabling the last instance asks UpdateAppWidgetService to stop if idle. Options
 * changes and the custom refresh action only record analytics events.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex.light

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import com.umeng.analytics.MobclickAgent

/**
 * Implementation of App Widget functionality.
 */
class MinerLightAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // If any argument is null, the update is skipped entirely; otherwise each id is updated on
        // its own, so three ids mean three calls.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                MinerAppWidgetUtils.updateAppWidget(context, appWidgetManager, appWidgetId, true)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        context?.let {
            MobclickAgent.onEvent(it, "miner_middle_add")
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // There is one delete event and one removal per id, so deleting two widgets at
                // once logs two events.
                MobclickAgent.onEvent(context, "miner_middle_delete")
                MinerAppWidgetSPUtils.instance.removeAppWidgetInfo(appWidgetId, true)
            }
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.let {
            UpdateAppWidgetService.stopServiceIfIdle(it)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The refresh action is only counted here; super.onReceive still runs for every intent and
        // dispatches the standard widget broadcasts to the callbacks above.
        when (intent?.action) {
            "app.widget.miner.refresh" -> {
                MobclickAgent.onEvent(context, "miner_middle_refresh")
            }
        }
        super.onReceive(context, intent)
    }
}
