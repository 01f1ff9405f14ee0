/*
 * Holds one labelled hashrate row, with an optional diff badge and its background.
 */
package com.cyvobex.sparkhub.fragment.home_miner_data.view

data class HashRateData(
    val title: String,
    val value: String,
    val unit: String,
    var diff: String? = null,
    var diffBG: Int? = null
)
