/*
 * Refreshes miner-pool app widgets. It returns early when none are placed; otherwise it fetches
 * pool info and, only for a response with code 200 and a non-null pool list, saves the list and
 * any exchange rates to shared preferences before redrawing every widget.
 */
package com.cyvobex.sparkhub.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyvobex.sparkhub.app_widget.miner_pool.MinerPoolAppWidgetUtils
import com.cyvobex.sparkhub.http.repository.MinerPoolAppWidgetRepository
import com.cyvobex.sparkhub.utils.shared_preferences.MinerPoolAppWidgetSpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MinerPoolAppWidgetWorker(private val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        if (MinerPoolAppWidgetUtils.instance.getWidgetIds().isEmpty()) {
            return@withContext Result.success()
        }
        MinerPoolAppWidgetRepository.getMinerPoolInfo()?.let {
            // Any other code, or a null response, leaves the stored data and the widgets
            // untouched, and the job still reports success.
            if (it.code == 200) {
                it.pools?.let { data ->
                    MinerPoolAppWidgetSpUtils.instance.saveMinerPoolList(data)
                    // Exchange rates are optional; when they are absent, the previously saved
                    // rates stay as they are.
                    it.exchangeRates?.let { rates ->
                        MinerPoolAppWidgetSpUtils.instance.saveExchangeRates(rates)
                    }
                    // Inside this loop, it is the widget id, which shadows the response object of
                    // the same name.
                    MinerPoolAppWidgetUtils.instance.getWidgetIds().forEach {
                        MinerPoolAppWidgetUtils.instance.updateWidget(context, it)
                    }
                }
            }
        }

        return@withContext Result.success()
    }
}
