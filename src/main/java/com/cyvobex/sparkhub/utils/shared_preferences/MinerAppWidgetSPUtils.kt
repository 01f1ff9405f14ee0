/*
 * Keeps one MinerAppWidgetInfo per app widget ID as Gson JSON in a private preferences file. Light
 * and large widgets use separate key prefixes, so the same ID can hold one record of each kind.
 * Callers must pass the same isLight flag to get, set and remove.
 */
package com.cyvobex.sparkhub.utils.shared_preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.entity.MinerAppWidgetInfo

class MinerAppWidgetSPUtils {
    private val sharedPreferences: SharedPreferences by lazy {
        BaseApplication.instance.applicationContext.getSharedPreferences("MinerAppWidget", Context.MODE_PRIVATE)
    }

    fun getAppWidgetInfo(appWidgetId: Int, isLight: Boolean): MinerAppWidgetInfo? {
        return sharedPreferences.getString(buildKey(isLight, appWidgetId), null)?.run {
            try {
                val info = Gson().fromJson(this, MinerAppWidgetInfo::class.java)
                // A record with an empty currency or miner counts as unset and yields null, the
                // same as a missing key or bad JSON.
                info.takeIf { it.currency.isNotEmpty() && it.miner.isNotEmpty() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun setAppWidgetInfo(appWidgetId: Int, info: MinerAppWidgetInfo, isLight: Boolean) {
        sharedPreferences.edit {
            putString(buildKey(isLight, appWidgetId), Gson().toJson(info))
        }
    }

    fun removeAppWidgetInfo(appWidgetId: Int, isLight: Boolean) {
        sharedPreferences.edit {
            remove(buildKey(isLight, appWidgetId))
        }
    }

    /**
     * For example, ID 7 with isLight true maps to miner_light_appwidget_info_7, and with false to
     * miner_large_appwidget_info_7.
     */
    private fun buildKey(isLight: Boolean, appWidgetId: Int) =
        if (isLight) "miner_light_appwidget_info_$appWidgetId" else "miner_large_appwidget_info_$appWidgetId"

    companion object {
        val instance: MinerAppWidgetSPUtils by lazy { MinerAppWidgetSPUtils() }
    }
}
