/*
 * Declares suspend GET calls for bill data. Each call sends its arguments as query parameters and
 * returns models parsed by the converter that MultiChainClient installs.
 */
package com.cyvobex.sparkhub.http.multi_chain

import com.cyvobex.sparkhub.model.profit.BillProgress
import com.cyvobex.sparkhub.model.profit.CompensationBillItem
import com.cyvobex.sparkhub.model.profit.FlintOSBillItem
import com.cyvobex.sparkhub.model.profit.RewardDistribute
import retrofit2.http.GET
import retrofit2.http.Query

interface MultiChainStore {

    /**
     * Returns a list of progress entries for one miner, narrowed by pool and currency.
     */
    @GET("v1/bill/process")
    suspend fun getBillProgress(
        @Query("pool") pool: String,
        @Query("currency") currency: String,
        @Query("miner") miner: String
    ): List<BillProgress>

    /**
     * Filters by currency only and returns one object, not a list.
     */
    @GET("v1/bill/allRewardHistory")
    suspend fun getAllRewardHistory(
            @Query("currency") currency: String
    ): RewardDistribute

    /**
     * Takes the same three filters as getBillProgress.
     */
    @GET("v1/bill/sparkosBills")
    suspend fun getSparkosBills(
            @Query("pool") pool: String,
            @Query("currency") currency: String,
            @Query("miner") miner: String
    ): List<FlintOSBillItem>

    /**
     * Takes the same filters as the other per-miner calls and returns compensation items.
     */
    @GET("v1/bill/compensations")
    suspend fun getCompensations(
            @Query("pool") pool: String,
            @Query("currency") currency: String,
            @Query("miner") miner: String
    ): List<CompensationBillItem>
}
