/*
 * Turns an x-axis position into a time label by using it as an index into the chart item list and
 * formatting that item's time. The pattern depends on the type string given at construction.
 * Positions at or past the end of the list reuse the last item, and positions at or below zero get
 * an empty label.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.chart.ChartMinerItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartXValueTimeFormat extends ValueFormatter {
    private List<ChartMinerItem> list;
    private String type;

    public ChartXValueTimeFormat(List<ChartMinerItem> list1, String type1){
        list = list1;
        type = type1;
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Zero and negative positions return "", so the label at the first point is left blank.
        if(value > 0){
            // "w" shows month-day with hours and minutes, "m" only month-day, and any other type
            // only hours and minutes; type must be non-null or equals throws.
            if(type.equals("w")) {
                // The int cast truncates, so 3.7 reads item 3; values at or past size clamp, so
                // with size 5 a value of 6 reads item 4. An empty list throws here because size()
                // - 1 is -1.
                if (value >= list.size())
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "MM-dd HH:mm");
                else
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "MM-dd HH:mm");
            }else if(type.equals("m")){
                if(value >= list.size())
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "MM-dd");
                else
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "MM-dd");
            }else{
                if(value >= list.size())
                    return MinerMathUtils.formatIsoWithPattern(list.get(list.size() - 1).getTime(), "HH:mm");
                else
                    return MinerMathUtils.formatIsoWithPattern(list.get((int) value).getTime(), "HH:mm");
            }

        }else{
            return "";
        }
    }
}
