/*
 * Formats bar value labels by flooring the float's decimal string to five places and dropping
 * trailing zeros, so 1.234567 becomes 1.23456 and 2.5 stays 2.5.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit.view

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal

class BillProgressValueFormat : ValueFormatter() {

    override fun getFormattedValue(value: Float): String = BigDecimal(value.toString())
        .setScale(5, BigDecimal.ROUND_FLOOR)
        .stripTrailingZeros()
        .toPlainString()
}
