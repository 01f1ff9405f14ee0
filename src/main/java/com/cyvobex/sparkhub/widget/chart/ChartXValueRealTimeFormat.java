/*
 * Maps x-axis positions to "MM-dd HH:mm" labels from the time of the ProfitRealTimeItemModel at
 * that index, via MinerMathUtils.formatIsoWithPattern.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.profit.ProfitRealTimeItemModel;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartXValueRealTimeFormat extends ValueFormatter {

    private List<ProfitRealTimeItemModel> list;

    public ChartXValueRealTimeFormat(List<ProfitRealTimeItemModel> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value) {
        // Keeps the library's default value formatting; axis labels are handled below.
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Nothing is shown at zero or negative positions. Positions at or above the size reuse the
        // last item's time, and fractional positions are truncated, so 1.5 reads item 1.
        if (value > 0) {
            if (value >= list.size()) {
                return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "MM-dd HH:mm");
            } else {
                return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "MM-dd HH:mm");
            }
        } else {
            return "";
        }
    }
}
