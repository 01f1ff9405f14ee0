/*
 * Formats y-axis labels by wrapping each value in a BigDecimal and passing it to
 * MinerMathUtils.formatDecimalAdaptive with the flag true.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.math.BigDecimal;
import java.util.List;

public class ChartYCurrencyDayProfitCurrencyValue extends ValueFormatter {
    private double maxValue;
    private String mUnit = "";
    private List<CurrencyDetailChartItem> listDatas;

    /**
     * Unit thresholds on value: at least 1e9 gives "G", at least 1e6 gives "M", at least 1e3 gives
     * "K", and anything smaller keeps "".
     */
    public ChartYCurrencyDayProfitCurrencyValue(double value){
        maxValue = value;
        if(value >= 1000000000) {
            mUnit = "G";
        }else if(value >= 1000000){
            mUnit = "M";
        }else if(value >= 1000){
            mUnit = "K";
        }
    }

    public ChartYCurrencyDayProfitCurrencyValue(List<CurrencyDetailChartItem> list){
        listDatas = listDatas;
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
        // new BigDecimal(float) widens to double and keeps the exact binary value, so 0.1f becomes
        // 0.100000001490116...; rounding is left to formatDecimalAdaptive.
        return MinerMathUtils.formatDecimalAdaptive(new BigDecimal(value), true);
    }
}
