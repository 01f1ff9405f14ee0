/*
 * Formats y-axis labels by converting the float to text with String.valueOf and passing that text
 * to MinerMathUtils.formatNumberCompact.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.util.List;

public class ChartYLineAllNetDiffValue extends ValueFormatter {
    private double maxValue;
    private List<CurrencyDetailChartItem> listDatas;

    public ChartYLineAllNetDiffValue(List<CurrencyDetailChartItem> list){
        listDatas = listDatas;
    }
    public ChartYLineAllNetDiffValue(double value){
        maxValue = value;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        return getValue(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }

    private String getValue(float value){
        // Float.toString switches to scientific notation at 1e7 and above, or below 1e-3, so
        // formatNumberCompact can receive text like "1.0E7".
        return MinerMathUtils.formatNumberCompact(String.valueOf(value));
    }
}
