/*
 * Holds a list of reward entries, plus an optional latest entry and an optional weekly summary.
 */
package com.cyvobex.sparkhub.model.profit

data class RewardDistribute(
    val list: List<RewardDistributeData>,
    val latelyData: RewardDistributeData?,
    val weekData: RewardWeekData?
) {
    override fun toString(): String {
        return "RewardDistribute(list=$list, latelyData=$latelyData, weekData=$weekData)"
    }
}
