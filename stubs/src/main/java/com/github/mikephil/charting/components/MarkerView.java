// Stand-in for MPAndroidChart's MarkerView (library not served by any registry): a RelativeLayout
// holding the inflated marker layout, laid out on each refreshContent and drawn by the chart at the
// highlighted point, shifted by getOffset and kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {

    private WeakReference<Chart<?>> chartRef;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        // Laid out once up front so the size is known even before the first refreshContent.
        measureAndLayout();
    }

    public void setChartView(Chart<?> chart) {
        this.chartRef = chart != null ? new WeakReference<>(chart) : null;
    }

    public Chart<?> getChartView() {
        return chartRef != null ? chartRef.get() : null;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Subclasses set their texts first and call this last, so the size fits the new content. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        Chart<?> chart = getChartView();
        if (chart != null) {
            // Keeps the whole marker inside the chart where it fits.
            if (x + getWidth() > chart.getWidth()) {
                x = chart.getWidth() - getWidth();
            }
            if (x < 0) {
                x = 0;
            }
            if (y + getHeight() > chart.getHeight()) {
                y = chart.getHeight() - getHeight();
            }
            if (y < 0) {
                y = 0;
            }
        }
        int save = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
