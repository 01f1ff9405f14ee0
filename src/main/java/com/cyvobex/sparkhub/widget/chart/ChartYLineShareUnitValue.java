/*
 * Labels share counts with G, M or K suffixes. The double constructor records the largest unit the
 * chart maximum reaches. On a G chart, M-range labels lose their decimal, and on an M chart,
 * K-range labels do. Otherwise each range keeps one decimal below 10 of its unit and none from 10
 * up, and values under 1000 are rounded to whole numbers.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.cyvobex.sparkhub.model.chart.ChartShareItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class ChartYLineShareUnitValue extends ValueFormatter {
    private double maxValue;
    private String mUnit = "";
    private List<ChartShareItem> listDatas;

    /**
     * The thresholds are 1e9 for "G", 1e6 for "M" and 1e3 for "K"; below 1000 mUnit stays "".
     */
    public ChartYLineShareUnitValue(double value){
        maxValue = value;
        if(value >= 1000000000) {
            mUnit = "G";
        }else if(value >= 1000000){
            mUnit = "M";
        }else if(value >= 1000){
            mUnit = "K";
        }
    }

    /**
     * Through this constructor mUnit stays "", so every range uses the one-decimal-below-10 rule.
     */
    public ChartYLineShareUnitValue(List<ChartShareItem> unit){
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
        DecimalFormat df = new DecimalFormat("0.0");
        DecimalFormat df0 = new DecimalFormat("0");
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        df0.setDecimalFormatSymbols(symbols);
        df.setDecimalFormatSymbols(symbols);
        if (value >= 1000000000) {
            float fValue = value / 1000000000;
            // Below 10G the label keeps one decimal, so 2.5e9 gives "2.5G". This check uses >=, like
            // the M and K branches, so exactly 1e10 gives "10G".
            if((fValue / 10) >= 1)
                return df0.format(fValue) + "G";
            else
                return df.format(fValue) + "G";
        }else if (value >= 1000000) {
            // With mUnit "G", 2,500,000 gives df0 of 2.5, which rounds half-even to "2M"; without
            // it the label is "2.5M".
            if("G".equals(mUnit)) {
                return df0.format(value / 1000000) + "M";
            }else {
                float fValue = value / 1000000;
                // For example 3,200,000 gives "3.2M" and 12,000,000 gives "12M".
                if((fValue / 10) >= 1)
                    return df0.format(fValue) + "M";
                else
                    return df.format(fValue) + "M";
            }
        } else if (value >= 1000) {
            if("M".equals(mUnit)) {
                return df0.format(value / 1000) + "K";
            }else{
                float fValue = value / 1000;
                if((fValue / 10) >= 1)
                    return df0.format(fValue) + "K";
                else
                    return df.format(fValue) + "K";
            }
        }
        // 999.6 rounds to "1000" with no suffix because it is below the K threshold.
        return "" + df0.format(value);
    }
}
