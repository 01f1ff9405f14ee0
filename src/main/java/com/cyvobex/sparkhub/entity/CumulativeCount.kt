/*
 * Pairs a gas price in gwei with its cumulative count.
 */
package com.cyvobex.sparkhub.entity

data class CumulativeCount(
    val gwei: Int,
    val cumulativeCount: Int,

)
