// Stand-in for MPAndroidChart's AxisBase (library not served by any registry): the settings an
// axis keeps (lines, grid, labels, bounds, label count, formatter) and the label positions it
// computes from its bounds; labels are written by the axis's ValueFormatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean drawLimitLinesBehindData;
    private int gridColor = Color.LTGRAY;
    private int axisLineColor = Color.GRAY;
    private float[] gridDash;
    private int labelCount = 6;
    private boolean forceLabels;

    private boolean customAxisMin;
    private boolean customAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    /** Label positions from the last calculate call. */
    private float[] entries = new float[0];
    /** Decimals the default formatter shows, from the label step. */
    private int decimals;

    /** Used while no formatter is set: the value with as many decimals as the label step needs. */
    private final ValueFormatter defaultFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        }
    };

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter set by the caller, or the axis's own number formatter. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : defaultFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    /** Grid lines drawn dashed: lineLength on, spaceLength off (both in dp), starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** On length, off length and phase in dp, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * With force, exactly count labels spread evenly from minimum to maximum; without, about count
     * labels on round steps.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(1, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** A fixed lower bound; otherwise the bound follows the data. */
    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** A fixed upper bound; otherwise the bound follows the data. */
    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Lets the upper bound follow the data again. */
    public void resetAxisMaximum() {
        this.customAxisMax = false;
    }

    public float getAxisRange() {
        return mAxisMaximum - mAxisMinimum;
    }

    /** Extra room below the data, in value units. */
    protected float spaceBelow(float dataRange) {
        return 0f;
    }

    /** Extra room above the data, in value units. */
    protected float spaceAbove(float dataRange) {
        return 0f;
    }

    /** Sets the bounds from the data's range (unless fixed) and recomputes the label positions. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        float min = customAxisMin ? mAxisMinimum : dataMin - spaceBelow(range);
        float max = customAxisMax ? mAxisMaximum : dataMax + spaceAbove(range);
        if (max - min == 0f) {
            // A flat series still gets a visible band around it.
            if (!customAxisMax) {
                max += 1f;
            }
            if (!customAxisMin || max - min == 0f) {
                min -= 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = max - min;
        if (range <= 0f || Float.isNaN(range) || Float.isInfinite(range)) {
            entries = new float[]{min};
            decimals = 0;
            return;
        }
        if (forceLabels) {
            int n = Math.max(2, labelCount);
            float step = range / (n - 1);
            entries = new float[n];
            for (int i = 0; i < n; i++) {
                entries[i] = min + step * i;
            }
            decimals = decimalsFor(step);
            return;
        }
        double step = niceStep(range / Math.max(1, labelCount - 1));
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-4; v += step) {
            n++;
            if (n > 100) {
                break;
            }
        }
        entries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + step * i;
            entries[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
        decimals = decimalsFor((float) step);
    }

    /** Rounds a step up to 1, 2, 2.5 or 5 times a power of ten. */
    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice;
        if (fraction <= 1) {
            nice = 1;
        } else if (fraction <= 2) {
            nice = 2;
        } else if (fraction <= 2.5) {
            nice = 2.5;
        } else if (fraction <= 5) {
            nice = 5;
        } else {
            nice = 10;
        }
        return nice * magnitude;
    }

    private static int decimalsFor(float step) {
        if (step <= 0 || Float.isNaN(step) || Float.isInfinite(step)) {
            return 0;
        }
        int d = Math.max(0, (int) Math.ceil(-Math.log10(step)));
        // One more decimal while the step still has a fraction at that precision (0.25, 2.5).
        double scaled = step * Math.pow(10, d);
        if (Math.abs(scaled - Math.rint(scaled)) > 1e-3 * Math.max(1, scaled)) {
            d++;
        }
        return Math.min(8, d);
    }

    /** Label positions along the axis, in value units. */
    public float[] getEntries() {
        return entries;
    }

    /** The text of the label at index, through the axis's formatter. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= entries.length) {
            return "";
        }
        String label = getValueFormatter().getAxisLabel(entries[index], this);
        return label != null ? label : "";
    }
}
