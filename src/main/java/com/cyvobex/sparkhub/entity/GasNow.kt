/*
 * Snapshot of tiered gas prices, a text timestamp and cumulative counts per gwei.
 */
package com.cyvobex.sparkhub.entity

data class GasNow(
    val gasPrices: GasPrices,
    val timestamp: String,
    val cumulativeCounts: List<CumulativeCount>,

) {


}
