package com.cyvobex.sparkhub.model.profit

/**
 * Describe: 返赔账单
 */
data class CompensationBillItem(
    val time: String,
    val amount: String,
    val note: String?,
    val noteEn: String?,
    val status: String
)
