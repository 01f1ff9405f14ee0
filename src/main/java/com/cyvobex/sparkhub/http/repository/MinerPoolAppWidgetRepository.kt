/*
 * Fetches the pool status, then the fiat exchange rates, and wraps both in a result with code 200.
 * An ApiException from either call gives a result that carries only e.exception. Any other
 * exception is printed and null is returned.
 */
package com.cyvobex.sparkhub.http.repository

import com.cyvobex.sparkhub.entity.MinerPoolAppWidgetInfo
import com.cyvobex.sparkhub.http.ApiException
import com.cyvobex.sparkhub.http.app.AppClient
import com.cyvobex.sparkhub.http.app.AppRepository

internal object MinerPoolAppWidgetRepository {

    suspend fun getMinerPoolInfo(): MinerPoolAppWidgetInfo? {
        try {
            val poolStatus = AppRepository.getPoolStatus("SPARK_POOL_CN")
            val rates = AppClient.instance.createStore().getFiatExchangeRates()
            return MinerPoolAppWidgetInfo(
                200,
                poolStatus,
                rates
            )
        } catch (e: ApiException) {
            return MinerPoolAppWidgetInfo(
                e.exception
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }
}
