/*
 * Runs AppStore requests inside ApiCheckError().runSuspending, creating a fresh store through
 * AppClient for each call. Pool stats and the paged bill list are public; the bill stats and miner
 * stats calls stay private.
 */
package com.cyvobex.sparkhub.http.app

import com.cyvobex.sparkhub.http.ApiCheckError

object AppRepository {
    suspend fun getPoolStatus(pool: String?) = ApiCheckError().runSuspending {
        AppClient.createStore().getPoolStats(pool)
    }

    /**
     * pageNum and pageSize pass through unchanged, and Retrofit leaves a null pool, currency or
     * miner out of the query string.
     */
    suspend fun getOnTheWayMoney(
        pool: String?,
        currency: String?,
        miner: String?,
        pageNum: Int,
        pageSize: Int
    ) = ApiCheckError().runSuspending {
        AppClient.createStore().getBillList(pool, currency, miner, pageNum, pageSize)
    }

    private suspend fun getAccountMoney(pool: String, currency: String, miner: String) =
        ApiCheckError().runSuspending {
            AppClient.createStore().getBillStats(pool, currency, miner)
        }

    private suspend fun getMinerStatusInfo(pool: String, currency: String, miner: String) =
        ApiCheckError().runSuspending {
            AppClient.createStore().getMinerStats(pool, currency, miner)
        }
}
