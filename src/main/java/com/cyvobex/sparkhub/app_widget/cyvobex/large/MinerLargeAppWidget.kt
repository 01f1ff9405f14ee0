/*
 * Handles the large miner widget. On update it redraws each given widget id through the shared
 * utility with auto-refresh off. On deletion it logs an analytics event and removes the stored
 * data for each id, and when the last instance is removed it asks the update service to stop if it
 * is idle. Options changes and the refresh broadcast only log analytics events, and the refresh is
 * counted before the base class handles the intent, where update, delete and disable callbacks are
 * dispatched.
 */
package com.cyvobex.sparkhub.app_widget.cyvobex.large

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetUtils
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import com.umeng.analytics.MobclickAgent

class MinerLargeAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // There may be multiple widgets active, so update all of them
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return
        }
        for (appWidgetId in appWidgetIds) {
            // false is the autoRefresh argument, matching what this widget's configure screen
            // stores.
            MinerAppWidgetUtils.updateAppWidget(context, appWidgetManager, appWidgetId, false)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (context == null) {
            return
        }
        // Fires on every options change for this id, for example a resize, not only when the
        // widget is first placed.
        MobclickAgent.onEvent(context, "miner_big_add")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (context == null || appWidgetIds == null) {
            return
        }
        for (appWidgetId in appWidgetIds) {
            // One event per deleted id, so removing two widgets at once logs two events.
            MobclickAgent.onEvent(context, "miner_big_delete")
            MinerAppWidgetSPUtils.instance.removeAppWidgetInfo(appWidgetId, true)
        }

    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Clear self update
        if (context == null) {
            return
        }
        UpdateAppWidgetService.stopServiceIfIdle(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent matches no branch, and the base class is still called.
        when (intent?.action) {
            "app.widget.miner.refresh" -> {
                MobclickAgent.onEvent(context, "miner_big_refresh")
            }
        }
        // This call must come after the when, so the base class still dispatches widget callbacks
        // for every action, including the refresh action.
        super.onReceive(context, intent)
    }

}
