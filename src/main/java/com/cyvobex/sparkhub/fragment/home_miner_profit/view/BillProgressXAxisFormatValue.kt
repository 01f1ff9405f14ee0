/*
 * Labels the x positions of the bill chart: 0 is blank, 1 shows the threshold text and 2 the
 * current-balance text. Every later position shows the month and day of the bill at index value -
 * 3.
 */
package com.cyvobex.sparkhub.fragment.home_miner_profit.view

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.cyvobex.sparkhub.BaseApplication
import com.cyvobex.sparkhub.model.profit.BillProgress
import com.cyvobex.sparkhub.utils.DayUtils

class BillProgressXAxisFormatValue(billProgress: List<BillProgress>) : ValueFormatter() {

    private val billProgressList = billProgress

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val list = billProgressList.toMutableList()
        var formattedValue: String = ""
        if (value == 0f) {
            return formattedValue
        } else if (value == 1f) {
            // The language model is asserted non-null here, so labeling position 1 or 2 throws if
            // it is null.
            formattedValue = BaseApplication.instance.mAppLanguageModel!!.str_threshold
            return formattedValue
        } else if (value == 2f) {
            formattedValue = BaseApplication.instance.mAppLanguageModel!!.str_current_balance
            return formattedValue
        }

        try {
            // toInt truncates, so a fractional position such as 3.5 reads bill 0. An out-of-range
            // index or an unparsable time is caught and gives an empty label.
            val targetDay = DayUtils.parseZuluDate(list[value.toInt()-3].time)
            if (targetDay != null) {
                formattedValue = DayUtils.formatMonthDay(targetDay) ?: ""
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

        return formattedValue
    }
}
