/*
 * Formats y-axis labels as the money unit followed by the adaptively formatted value. Whole-number
 * labels above 10 on a chart whose maximum is above 10 are raised by one when they end in 9. Any
 * parse failure gives an empty label.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.config.CurrencyDetailChartItem;
import com.cyvobex.sparkhub.utils.MinerMathUtils;

import java.math.BigDecimal;
import java.util.List;

public class ChartYCurrencyDayProfitMoneyValue extends ValueFormatter {
    private double maxValue;
    private String mUnit = "";
    private List<CurrencyDetailChartItem> listDatas;
    private String mMoneyUnit;

    /**
     * Unit thresholds are the same as in the other K/M/G formatters; maxValue is read by the check
     * in getValue.
     */
    public ChartYCurrencyDayProfitMoneyValue(double value, String moneyUnit){
        maxValue = value;
        mMoneyUnit = moneyUnit;
        if(value >= 1000000000) {
            mUnit = "G";
        }else if(value >= 1000000){
            mUnit = "M";
        }else if(value >= 1000){
            mUnit = "K";
        }

    }

    /**
     * maxValue stays 0 here, so the ending-in-9 adjustment never applies to labels made through
     * this constructor.
     */
    public ChartYCurrencyDayProfitMoneyValue(List<CurrencyDetailChartItem> list, String moneyUnit){
        listDatas = listDatas;
        mMoneyUnit = moneyUnit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Java string concatenation turns a null moneyUnit into the text "null" in front of the
        // number.
        return mMoneyUnit + getValue(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }

    private String getValue(float value){
        try {
        String formatValue = MinerMathUtils.formatDecimalAdaptive(new BigDecimal(value), false);
        double dd = Double.parseDouble(formatValue);
        // Only labels without a decimal point qualify: "199" becomes "200", while "199.5" and "9"
        // stay unchanged.
        if(dd > 10 && maxValue > 10 && !formatValue.contains(".")){
            if(formatValue.endsWith("9")){
                // Integer.parseInt throws for values outside int range, and the catch turns that
                // into "".
                Integer i = Integer.parseInt(formatValue) + 1;
                return "" + i;
            }else{
                return formatValue;
            }
        }else
            return formatValue;
        }catch (Exception e){
            // Failures such as text that Double.parseDouble cannot read are printed, and the label
            // becomes empty.
            e.printStackTrace();
            return "";
        }
    }
}
