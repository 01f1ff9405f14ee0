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

public class ChartYLineAllNetHashUnitValue extends ValueFormatter {
    private double maxValue;
    private List<CurrencyDetailChartItem> listDatas;

    public ChartYLineAllNetHashUnitValue(List<CurrencyDetailChartItem> list){
        listDatas = listDatas;
    }
    public ChartYLineAllNetHashUnitValue(double value){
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
        // String.valueOf(float) gives scientific notation from 1e7 up and below 1e-3, for example
        // "1.0E7", and that text is what formatNumberCompact parses.
        return MinerMathUtils.formatNumberCompact(String.valueOf(value));
    }
}
