/*
 * Builds x-axis labels from ChartShareItem times, picking the date/time pattern from a type code
 * given at construction. Each label comes from the item at the truncated axis position, formatted
 * through MinerMathUtils.formatIsoWithPattern.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartXValueShareTimeFormat extends ValueFormatter {

    private List<ChartShareItem> list;
    /**
     * Compared with equals on every label call, so it must be non-null. "w" gives month-day with
     * time, "m" gives month-day only, and anything else gives time only.
     */
    private String type;

    public ChartXValueShareTimeFormat(List<ChartShareItem> list, String type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public String getFormattedValue(float value) {
        // Default library formatting; only axis labels are changed.
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Zero or negative positions yield an empty label for every type. Within each type branch,
        // positions at or beyond the list size clamp to the last item.
        if (value > 0) {
            if (type.equals("w")) {
                // For example, with 10 items, a value of 12 formats item 9 and a value of 4.8
                // formats item 4.
                if (value >= list.size()) {
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "MM-dd HH:mm");
                } else {
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "MM-dd HH:mm");
                }
            } else if (type.equals("m")) {
                if (value >= list.size()) {
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "MM-dd");
                } else {
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "MM-dd");
                }
            } else {
                if (value >= list.size()) {
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "HH:mm");
                } else {
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "HH:mm");
                }
            }
        } else {
            return "";
        }
    }
}
