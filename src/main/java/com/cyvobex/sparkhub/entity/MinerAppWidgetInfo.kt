/*
 * Widget data for one miner address; balance, hash-rate info and fiat balance default to null, and
 * code stays mutable.
 */
package com.cyvobex.sparkhub.entity

import com.cyvobex.sparkhub.model.MinerHashRateInfo

data class MinerAppWidgetInfo(
    var code: Int,
    val currency: String,//类型 btc,ltc,eth。。。
    val miner: String,//miner地址
    val balance: Double? = null,//余额(token单位)
    val minerHashRateInfo: MinerHashRateInfo? = null,
    val legalTenderBalance: String? = null

)
