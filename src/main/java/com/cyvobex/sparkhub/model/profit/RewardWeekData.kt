/*
 * Pairs a weekly amount with a ratio, both as nullable text.
 */
package com.cyvobex.sparkhub.model.profit

data class RewardWeekData(
    val amountValue: String?,
    val ratio: String?
) {
    override fun toString(): String {
        return "RewardWeekData(amountValue=$amountValue, ratio=$ratio)"
    }
}
