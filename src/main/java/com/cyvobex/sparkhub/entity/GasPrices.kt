package com.cyvobex.sparkhub.entity

import java.math.BigInteger

/**
 * Gas price for each confirmation speed tier.
 */
data class GasPrices(
    val rapid: BigInteger,//快
    val fast: BigInteger,//较快
    val standard: BigInteger,//标准
    val slow: BigInteger,//慢
)
