/*
 * Turns x-axis positions into time labels by indexing a list of CurrencyDetailChartItem and
 * formatting each item's time with a pattern picked from the type string.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartXValueCurrencyProfitFormat extends ValueFormatter {

    private List<CurrencyDetailChartItem> list;
    private String mType;

    public ChartXValueCurrencyProfitFormat(List<CurrencyDetailChartItem> list, String type) {
        this.list = list;
        mType = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // Delegates to the library's default number formatting; only axis labels are customized.
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        String pattern;
        // Type "d" gives hour:minute labels; any other value, including null, gives month-day.
        if ("d".equals(mType)) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd";
        }
        // Zero or negative positions get an empty label. Positions at or beyond the list size use
        // the last item. Fractions are truncated, so 2.7 reads item 2.
        if (value > 0) {
            if (value >= list.size()) {
                return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), pattern);
            } else {
                return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), pattern);
            }
        } else {
            return "";
        }
    }
}
