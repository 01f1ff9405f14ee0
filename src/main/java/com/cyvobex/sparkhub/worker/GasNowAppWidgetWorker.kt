/*
 * Background WorkManager job that refreshes gas-price app widgets. When no widget is placed it
 * does nothing; otherwise it fetches data from the repository on the IO dispatcher, saves it to
 * shared preferences, and then redraws each widget.
 */
package com.cyvobex.sparkhub.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.ToastUtils
import com.cyvobex.sparkhub.app_widget.gas_now.GasNowAppWidgetUtils
import com.cyvobex.sparkhub.http.gas_now.GasNowRepository
import com.cyvobex.sparkhub.utils.shared_preferences.GasNowSpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GasNowAppWidgetWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            if (GasNowAppWidgetUtils.instance.getAppWidgetIds().isEmpty()) {
                return@withContext Result.success()
            }
            GasNowRepository.getGasNow().apply {
                // The fetched data is saved before any widget is redrawn, so the stored copy is
                // current when each update runs.
                GasNowSpUtils.instance.setGasNow(this)
                GasNowAppWidgetUtils.instance.getAppWidgetIds().forEach {
                    GasNowAppWidgetUtils.instance.updateAppWidget2(applicationContext, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong(e.localizedMessage)
        }
        // Success is returned even after a caught failure, so WorkManager does not retry this run.
        return@withContext Result.success()
    }

}
