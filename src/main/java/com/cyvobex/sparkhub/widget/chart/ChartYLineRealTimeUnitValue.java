/*
 * Labels real-time axis values with a scale that grows for small numbers so their leading digits
 * survive. Zero gives "0", values above 0.1 are rounded half-up to two decimals, and the rest get
 * a scale one past their leading zeros, with trailing zeros stripped.
 */
package com.cyvobex.sparkhub.widget.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;

public class ChartYLineRealTimeUnitValue extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (value == 0) {
            return "0";
        } else if (value > 0.1) {
            // For example 1.237 gives "1.24" and 2.5 gives "2.50", then "2.5".
            return (BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString();
        } else {
            // count the leading zeros after the decimal point to choose the scale
            int space = 1;
            float getZero = value * 10;
            // For 0.005, getZero goes 0.05, 0.5, then 5, leaving space at 3; the scale is then 4,
            // so the label is "0.0050" stripped to "0.005".
            while (getZero <= 1) {
                space++;
                getZero = (BigDecimal.valueOf(getZero).multiply(BigDecimal.TEN)).floatValue();
            }
            return (BigDecimal.valueOf(value).setScale(space + 1, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString();
        }
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }
}
