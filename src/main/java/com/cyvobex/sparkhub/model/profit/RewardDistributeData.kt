/*
 * Carries one dated reward row in which every value is a nullable string, kept as text without
 * numeric parsing.
 */
package com.cyvobex.sparkhub.model.profit

data class RewardDistributeData(
    val date: String?,
    val blkValue: String?,
    val uclValue: String?,
    val feeValue: String?,
    val mevValue: String?,
    val amountValue: String?,
    val blkR: String?,
    val uclR: String?,
    val feeR: String?,
    val mevR: String?
) {
    /**
     * Prints all ten properties in declaration order, in the same form as the generated data class
     * output.
     */
    override fun toString(): String {
        return "RewardDistributeData(date=$date, blkValue=$blkValue, uclValue=$uclValue, feeValue=$feeValue, mevValue=$mevValue, amountValue=$amountValue, blkR=$blkR, uclR=$uclR, feeR=$feeR, mevR=$mevR)"
    }
}
