// Stand-in for MPAndroidChart's LineChart (library not served by any registry): keeps its LineData,
// axes, legend, marker and highlight; draws each visible set plainly as a polyline (stepped or
// smoothed by its mode) with optional fill and circles, and highlight lines at the selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Maps the entries shown at the current x animation progress to pixels and builds one Path for
 * both stroke and fill, then draws circles, highlights and labels at those pixels.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    /** How many of a set's entries are drawn at the current x animation progress. */
    private int drawnCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            int count = drawnCount(set);
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xToPixel(e.getX());
                ys[i] = yToPixel(animatedY(e.getY(), set.getAxisDependency()), set.getAxisDependency());
            }
            Path line = buildPath(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled() && count > 1) {
                drawFill(canvas, set, line, xs[0], xs[count - 1]);
            }
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setStrokeWidth(dp(set.getLineWidth()));
            dataPaint.setColor(set.getColor());
            if (count > 1) {
                canvas.drawPath(line, dataPaint);
            }
            if (set.isDrawCirclesEnabled() || count == 1) {
                drawCircles(canvas, set, xs, ys);
            }
        }
    }

    private Path buildPath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(xs[i], ys[i - 1]);
                path.lineTo(xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                // Catmull-Rom through the neighbouring points, as a cubic Bezier segment.
                int p0 = Math.max(0, i - 2);
                int p3 = Math.min(xs.length - 1, i + 1);
                // Control points use a fixed sixth of the neighbour span, unlike the library,
                // which scales them by the set's cubic intensity.
                float c1x = xs[i - 1] + (xs[i] - xs[p0]) / 6f;
                float c1y = ys[i - 1] + (ys[i] - ys[p0]) / 6f;
                float c2x = xs[i] - (xs[p3] - xs[i - 1]) / 6f;
                float c2y = ys[i] - (ys[p3] - ys[i - 1]) / 6f;
                path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float firstX, float lastX) {
        Path area = new Path(line);
        // The area always closes down to the bottom of the content area, unlike the library, where
        // the set's fill formatter picks the fill line.
        area.lineTo(lastX, mContent.bottom);
        area.lineTo(firstX, mContent.bottom);
        area.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(area);
            drawable.setBounds((int) firstX, (int) mContent.top, (int) Math.ceil(lastX), (int) Math.ceil(mContent.bottom));
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            dataPaint.setStyle(Paint.Style.FILL);
            int color = set.getColor();
            // Fill uses the line colour at alpha 80, unlike the library, which uses the set's own
            // fill colour and fill alpha.
            dataPaint.setColor(Color.argb(80, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawPath(area, dataPaint);
        }
    }

    private void drawCircles(Canvas canvas, ILineDataSet set, float[] xs, float[] ys) {
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < xs.length; i++) {
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, dataPaint);
            if (set.isDrawCircleHoleEnabled()) {
                dataPaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2f, dataPaint);
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight h : getHighlighted()) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isVisible()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX());
            if (e == null) {
                continue;
            }
            float px = xToPixel(e.getX());
            float py = yToPixel(animatedY(e.getY(), set.getAxisDependency()), set.getAxisDependency());
            dataPaint.setStyle(Paint.Style.STROKE);
            // Fixed at 0.5dp, unlike the library, which uses the set's highlight line width.
            dataPaint.setStrokeWidth(dp(0.5f));
            dataPaint.setColor(set.getHighLightColor());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(px, mContent.top, px, mContent.bottom, dataPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mContent.left, py, mContent.right, py, dataPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesFitInView()) {
            return;
        }
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            int count = drawnCount(set);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPixel(e.getX());
                if (px < mContent.left || px > mContent.right) {
                    continue;
                }
                float py = yToPixel(animatedY(e.getY(), set.getAxisDependency()), set.getAxisDependency());
                canvas.drawText(formatter.getPointLabel(e), px, py - dp(set.getCircleRadius() + 2f), mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
