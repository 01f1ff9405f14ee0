// Stand-in for MPAndroidChart's DataSet (library not served by any registry): the common part of
// every data set: the entry list it was given (kept by reference, so entries added to that list
// later are seen), its label, colours, visibility and value-label settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the entry list, colours and label settings; x and y bounds are rescanned from the list on
 * every call, not cached.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    /** Formats values with up to two decimals and no trailing zeros when no formatter is set. */
    static final ValueFormatter DEFAULT_VALUE_FORMATTER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if (Float.isNaN(value) || Float.isInfinite(value)) {
                return String.valueOf(value);
            }
            return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
        }
    };

    protected List<T> mValues;
    private String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean visible = true;
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private int valueTextColor = Color.BLACK;

    public DataSet(List<T> values, String label) {
        this.mValues = values != null ? values : new ArrayList<T>();
        this.label = label;
        colors.add(Color.DKGRAY);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        this.mValues = values != null ? values : new ArrayList<T>();
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public T getEntryForXValue(float xValue) {
        // Scans every entry and keeps the first nearest to xValue, so unsorted lists work; the
        // library does a binary search over entries sorted by x.
        T best = null;
        float bestDist = Float.MAX_VALUE;
        for (T e : mValues) {
            float d = Math.abs(e.getX() - xValue);
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, e.getX());
        }
        return mValues.isEmpty() ? 0f : min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getX());
        }
        return mValues.isEmpty() ? 0f : max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, lowOf(e));
        }
        return mValues.isEmpty() ? 0f : min;
    }

    @Override
    public float getYMax() {
        // Uses each entry's y, a stack's net sum, so {5, -2} gives 3; the library's BarDataSet
        // takes the positive part, 5.
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getY());
        }
        return mValues.isEmpty() ? 0f : max;
    }

    /** The lowest y an entry reaches; a stack with negative parts reaches below its sum. */
    private static float lowOf(Entry e) {
        float low = e.getY();
        if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
            float neg = 0f;
            for (float v : ((BarEntry) e).getYVals()) {
                if (v < 0) {
                    neg += v;
                }
            }
            low = Math.min(low, neg);
        }
        return low;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** One colour for the whole set. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Colours used in turn, entry by entry (slices, bars, stack segments). */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        if (colors != null) {
            this.colors.addAll(colors);
        }
    }

    @Override
    public int getColor() {
        return colors.isEmpty() ? Color.BLACK : colors.get(0);
    }

    @Override
    public int getColor(int index) {
        // Empty colours give black and a negative index wraps by its absolute value; the library
        // indexes directly and throws in both cases.
        return colors.isEmpty() ? Color.BLACK : colors.get(Math.abs(index) % colors.size());
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_VALUE_FORMATTER;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", label: " + label + ", entries: " + mValues.size();
    }
}
