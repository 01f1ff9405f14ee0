package com.cyvobex.sparkhub.model.profit

/**
 * Describe: 返赔-账单进度
 */
data class BillProgress(
    val time:String,
    val amount: String
)
