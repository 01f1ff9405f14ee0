/*
 * Produces month-day x-axis labels by reading the date of the ProfitDayItemModel at the truncated
 * axis position and formatting it through MinerMathUtils.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.profit.ProfitDayItemModel;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartXValueEveryDayFormat extends ValueFormatter {

    private List<ProfitDayItemModel> list;

    public ChartXValueEveryDayFormat(List<ProfitDayItemModel> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value) {
        // Left as the library default; only getAxisLabel is customized.
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Zero or negative positions produce an empty label. A position past the end is clamped to
        // the last item. For example, with 5 items, 7.0 reads item 4 and 2.9 reads item 2.
        if (value > 0) {
            if (value >= list.size()) {
                return MinerMathUtils.formatDateWithPattern(list.get(list.size() - 1).getDate(), "MM-dd", true);
            } else {
                return MinerMathUtils.formatDateWithPattern(list.get((int) value).getDate(), "MM-dd", true);
            }
        } else {
            return "";
        }
    }
}
