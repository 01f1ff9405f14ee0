/*
 * Refreshes miner app widgets whose ids arrive in the work input, split into light and large
 * arrays. For each id, the saved widget info supplies the currency and miner for a new request
 * when a non-blank login token exists, and the response replaces the saved info. Without a token,
 * the saved info is flagged and written back instead. Every listed widget is then redrawn, even
 * when no saved info was found for it.
 */
package com.cyvobex.sparkhub.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.app_widget.cyvobex.MinerAppWidgetUtils
import com.cyvobex.sparkhub.http.repository.MinerAppWidgetRepository
import com.cyvobex.sparkhub.utils.shared_preferences.MinerAppWidgetSPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMinerAppWidgetInfoWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * Input-data keys under which callers put the light and large widget id arrays; a missing
         * array just skips that group.
         */
        const val MINER_LIGHT_APP_WIDGET_IDS = "MINER_LIGHT_APP_WIDGET_IDS"
        const val MINER_LARGE_APP_WIDGET_IDS = "MINER_LARGE_APP_WIDGET_IDS"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        inputData.getIntArray(MINER_LIGHT_APP_WIDGET_IDS)?.forEach {
            getInfo(it, true)
        }
        inputData.getIntArray(MINER_LARGE_APP_WIDGET_IDS)?.forEach {
            getInfo(it, false)
        }

        return@withContext Result.success()
    }

    /**
     * isLightAppWidget is passed to both the storage calls and the redraw call, so all of them act
     * on the same kind of widget.
     */
    private suspend fun getInfo(appWidgetId: Int, isLightAppWidget: Boolean) {
        MinerAppWidgetSPUtils.instance.getAppWidgetInfo(appWidgetId, isLightAppWidget)?.let {
            if (BaseApplication.instance.loginToken != null && BaseApplication.instance.loginToken.isNotBlank()) {
                // A null response leaves the saved info unchanged.
                MinerAppWidgetRepository.getMinerAppWidgetInfo(it.currency, it.miner)
                    ?.let { data ->
                        MinerAppWidgetSPUtils.instance.setAppWidgetInfo(appWidgetId, data, isLightAppWidget)
                    }
            } else {
                // Without a login token the stored info is marked with code 310
                it.code = 310
                MinerAppWidgetSPUtils.instance.setAppWidgetInfo(appWidgetId, it, isLightAppWidget)
            }
        }
        // This redraw runs whether or not saved info existed or the request returned data.
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        MinerAppWidgetUtils.updateAppWidget(applicationContext, appWidgetManager, appWidgetId, isLightAppWidget)

    }

}
