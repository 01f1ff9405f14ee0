// Stand-in for MPAndroidChart's BarChart (library not served by any registry): keeps its BarData,
// axes, legend, marker and highlight; draws each entry plainly as a vertical bar (a stacked entry
// as coloured segments), with value labels from the set's formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws bars through the base class's value-to-pixel mapping and y animation, and draws a stacked
 * entry as one coloured segment per part.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private boolean drawBarShadow;
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A grey full-height column behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Widens the x range by half a bar at each end so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean yIncludesZero() {
        return true;
    }

    private void barBounds(BarEntry e, float bottomValue, float topValue, YAxis.AxisDependency side) {
        float half = mData.getBarWidth() / 2f;
        float left = xToPixel(e.getX() - half);
        float right = xToPixel(e.getX() + half);
        float top = yToPixel(animatedY(topValue, side), side);
        float bottom = yToPixel(animatedY(bottomValue, side), side);
        bar.set(left, Math.min(top, bottom), right, Math.max(top, bottom));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            YAxis.AxisDependency side = set.getAxisDependency();
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    float half = mData.getBarWidth() / 2f;
                    // This fixed light grey is used for every shadow and any bar shadow colour set
                    // on the data set is ignored, whereas MPAndroidChart paints each shadow in its
                    // data set's bar shadow colour.
                    barPaint.setColor(Color.rgb(230, 230, 230));
                    canvas.drawRect(xToPixel(e.getX() - half), mContent.top, xToPixel(e.getX() + half), mContent.bottom, barPaint);
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    barBounds(e, 0f, e.getY(), side);
                    barPaint.setColor(set.getColor(i));
                    canvas.drawRect(bar, barPaint);
                } else {
                    // Positive parts stack upwards from zero, negative parts downwards.
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < stack.length; k++) {
                        float v = stack[k];
                        if (v >= 0f) {
                            barBounds(e, pos, pos + v, side);
                            pos += v;
                        } else {
                            barBounds(e, neg, neg + v, side);
                            neg += v;
                        }
                        barPaint.setColor(set.getColor(k));
                        canvas.drawRect(bar, barPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isVisible()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            barBounds(e, 0f, e.getY(), set.getAxisDependency());
            barPaint.setColor(Color.argb(120, 0, 0, 0));
            canvas.drawRect(bar, barPaint);
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesFitInView()) {
            return;
        }
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            YAxis.AxisDependency side = set.getAxisDependency();
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                if (px < mContent.left || px > mContent.right) {
                    continue;
                }
                float[] stack = e.getYVals();
                if (stack == null) {
                    float py = yToPixel(animatedY(e.getY(), side), side);
                    String label = formatter.getBarLabel(e);
                    canvas.drawText(label != null ? label : "", px, e.getY() >= 0 ? py - dp(3f) : py + dp(12f), mTextPaint);
                } else {
                    float top = 0f;
                    for (float v : stack) {
                        top += v;
                        float py = yToPixel(animatedY(top, side), side);
                        String label = formatter.getBarStackedLabel(v, e);
                        canvas.drawText(label != null ? label : "", px, py + dp(10f), mTextPaint);
                    }
                }
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
