/*
 * Labels hash-rate ticks in a given unit. For E, P, T and G, getValue first multiplies the value
 * by 1e9, 1e6, 1e3 and 1e3. onePoint then divides by the unit's power of 1000, keeps one decimal
 * and strips ".0". The static onePoint works on its own with any unit string.
 */
package com.cyvobex.sparkhub.widget.chart;

import android.text.TextUtils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ChartYLineHashUnitValue extends ValueFormatter {
    private String mUnit;
    private boolean isLargeValue = false;

    public ChartYLineHashUnitValue(String unit){
        // isLargeValue is set only for these four units; every other unit, including null, skips
        // the multiplication.
        if("E".equals(unit) || "P".equals(unit) || "T".equals(unit) || "G".equals(unit)){
            isLargeValue = true;
        }
        mUnit = unit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        return getValue(value);
    }

    private String getValue(float value){
        if(isLargeValue) {
            if ("E".equals(mUnit)){
                value = value * 1000000000;
            } else if ("P".equals(mUnit)){
                value = value * 1000000;
            } else if ("T".equals(mUnit) || "G".equals(mUnit)){
                value = value * 1000;
            }
        }
        // The float widens to double when it is passed to onePoint.
        return onePoint(value, mUnit);
    }

    public static String onePoint(double resouceNumb, String unit) {
        DecimalFormat df = new DecimalFormat("0.0");
        DecimalFormat df1 = new DecimalFormat("0.00");
        // getInstance uses the default locale, and forcing '.' keeps a dot separator in locales
        // that use a comma.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        df1.setDecimalFormatSymbols(symbols);
        if(TextUtils.isEmpty(unit)){
            // With no unit, two decimals are kept and ".00" is removed: 3.456 gives "3.46" and 3.0
            // gives "3".
            return df1.format(resouceNumb / 1.0).replace(".00", "");
        }
        // A null unit never reaches this switch, which would throw on null, because
        // TextUtils.isEmpty returns true for null.
        switch (unit) {
            case "E":
                return df.format(resouceNumb / 1000000000000000000.0).replace(".0", "");
            case "P":
                return df.format(resouceNumb / 1000000000000000.0).replace(".0", "");
            case "T":
                return df.format(resouceNumb / 1000000000000.0).replace(".0", "");
            case "G":
                return df.format(resouceNumb / 1000000000.0).replace(".0", "");
            case "M":
                return df.format(resouceNumb / 1000000.0).replace(".0", "");
            case "K":
                // With one decimal only a trailing ".0" can match: 1500 gives "1.5" and 2000 gives
                // "2.0", then "2".
                return df.format(resouceNumb / 1000.0).replace(".0", "");
            default:
                // Unknown units divide by 1, so only the one-decimal rounding applies.
                return df.format(resouceNumb / 1).replace(".0", "");
        }
    }
}
