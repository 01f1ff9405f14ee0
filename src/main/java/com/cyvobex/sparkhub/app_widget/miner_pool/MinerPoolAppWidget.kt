/*
 * Drives the miner pool home-screen widgets. Each widget id in an update broadcast is redrawn
 * through MinerPoolAppWidgetUtils, and deleting a widget removes the setting stored for its id.
 * When the last instance is disabled, the shared UpdateAppWidgetService is asked to stop if it is
 * idle. MobclickAgent events are logged for option changes, deletions and the custom refresh
 * action.
 */
package com.cyvobex.sparkhub.app_widget.miner_pool

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvobex.sparkhub.app_widget.UpdateAppWidgetService
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolAppWidgetSpUtils
import com.umeng.analytics.MobclickAgent

class MinerPoolAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // 更新widget信息
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // All three parameters are nullable in this override, so nothing is redrawn if any of them
        // is null.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                MinerPoolAppWidgetUtils.updateWidget(context, appWidgetId)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // 友盟统计
        if (context != null) {
            // This runs on every options change for a widget, such as a resize, so the event can
            // fire more than once per widget.
            MobclickAgent.onEvent(context, "pool_add")
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // 删除widget信息
        if (context != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // 友盟统计
                MobclickAgent.onEvent(context, "pool_delete")
                // Each deleted id logs its own event and has its stored setting removed, so a
                // stale setting cannot apply to a later widget with a reused id.
                MinerPoolAppWidgetSpUtils.instance.removeMinerPoolSetting(appWidgetId)
            }
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // 取消service
        if (context != null) {
            // The widget does not force a stop here; the service's own idle check decides whether
            // to stop.
            UpdateAppWidgetService.stopServiceIfIdle(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            when (intent.action) {
                "app.widget.miner_pool.update" -> {
                    // 友盟统计
                    MobclickAgent.onEvent(context, "pool_refresh")
                }
            }
        }
        // The custom action is only counted here. Calling super afterwards lets the standard
        // widget broadcasts still reach onUpdate, onDeleted and the other callbacks above.
        super.onReceive(context, intent)
    }
}
