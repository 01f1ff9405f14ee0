/*
 * Labels miner counts. Values of 1000 or more are divided by 1000 and shown with one decimal and a
 * K suffix; smaller values are rounded to whole numbers. getAxisLabel then strips ".0", so 2000
 * gives "2K" and 1500 gives "1.5K".
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ChartYLineMinerUnitValue extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        return getValue(value).replace(".0", "");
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
        // Below 1000, df0 rounds half-even, so 2.5 gives "2" and 999.6 gives "1000" with no K.
        if (value >= 1000) {
            value = value / 1000;
            return df.format(value) + "K";
        }
        return "" + df0.format(value);
    }
}
