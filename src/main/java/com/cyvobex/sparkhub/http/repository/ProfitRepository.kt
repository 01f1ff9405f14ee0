/*
 * Fetches profit and billing data through the store from MultiChainClient.instance.createStore(),
 * wrapping each call in a new ApiCheckError's runSuspending block whose result becomes the return
 * value. The first three queries take the same pool, currency and miner key and differ only in
 * endpoint and item type. Reward distribution is looked up by currency alone and yields a single
 * RewardDistribute rather than a list. No state is kept between calls.
 */
package com.cyvobex.sparkhub.http.repository

import com.cyvobex.sparkhub.http.ApiCheckError
import com.cyvobex.sparkhub.http.multi_chain.MultiChainClient
import com.cyvobex.sparkhub.model.profit.BillProgress
import com.cyvobex.sparkhub.model.profit.CompensationBillItem
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem
import com.cyvobex.sparkhub.model.profit.RewardDistribute

object ProfitRepository {

    suspend fun getBillProgress(pool: String, currency: String, miner: String): List<BillProgress> =
        ApiCheckError().runSuspending {
            MultiChainClient.instance.createStore().getBillProgress(pool, currency, miner)
        }

    suspend fun getCompensationsBill(pool: String, currency: String, miner: String): List<CompensationBillItem> =
        ApiCheckError().runSuspending {
            MultiChainClient.instance.createStore().getCompensations(pool, currency, miner)
        }

    /**
     * Results from the store's getSparkosBills endpoint are returned as FlintOSBillItem entries.
     */
    suspend fun getSparkOSBillList(pool: String, currency: String, miner: String): List<FlintOSBillItem> =
        ApiCheckError().runSuspending {
            MultiChainClient.instance.createStore().getSparkosBills(pool, currency, miner)
        }

    suspend fun getRewardDistributeList(currency: String): RewardDistribute =
        ApiCheckError().runSuspending {
            MultiChainClient.instance.createStore().getAllRewardHistory(currency)
        }
}
