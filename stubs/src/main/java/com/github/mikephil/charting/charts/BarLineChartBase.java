// Stand-in for MPAndroidChart's BarLineChartBase (library not served by any registry): the part
// shared by line and bar charts: an x axis and a left and right y axis, the mapping between values
// and pixels, horizontal zoom and drag, tap and drag highlighting, and plain drawing of grid, axis
// lines and labels (written by the axes' formatters). Subclasses draw the data itself.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Zooms and drags only along x, keeping one horizontal zoom factor and a pixel scroll that every
 * value-to-pixel mapping applies; unlike MPAndroidChart, it never zooms along y, so the scale-y
 * and pinch-zoom settings change nothing.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private int maxVisibleCount = 100;
    private float visibleXRangeMaximum = Float.NaN;

    /** Horizontal zoom of the viewport (1 shows the whole x range) and its scroll in pixels. */
    private float zoomX = 1f;
    private float scrollX;

    private ScaleGestureDetector scaleDetector;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean scaling;
    private long lastTapTime;

    public BarLineChartBase(Context context) {
        super(context);
        initAxes();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAxes();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAxes();
    }

    private void initAxes() {
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled) {
                    return false;
                }
                zoomAround(detector.getFocusX(), detector.getScaleFactor());
                return true;
            }
        });
    }

    // ---- axes ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency side) {
        return side == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    // ---- settings ----

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    /** Zooming in both directions on or off; this chart zooms only along x. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    /** Kept only: this chart never zooms along y. */
    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    /** Kept only: pinching zooms along x alone either way. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    /** Value labels are drawn only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleCount = count;
    }

    /** Zooms in so that at most this much of the x range is in view at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        // The limit is applied only here and on each calcMinMax, which resets any user zoom to it,
        // and a later pinch may zoom back out to the whole range; MPAndroidChart instead keeps it
        // as the smallest zoom allowed.
        this.visibleXRangeMaximum = maxXRange;
        applyVisibleRange();
        invalidate();
    }

    /** The viewport's horizontal zoom: 1 when the whole x range is in view. */
    @Override
    public float getScaleX() {
        return zoomX;
    }

    // ---- bounds ----

    /** Extra x room at each end, in x units (bars need half their width). */
    protected float xPadding() {
        return 0f;
    }

    /** Whether the y range must reach zero (bars grow from zero). */
    protected boolean yIncludesZero() {
        return false;
    }

    @Override
    protected void calcMinMax() {
        computeAxes();
        applyVisibleRange();
    }

    private void computeAxes() {
        if (mData == null) {
            return;
        }
        float pad = xPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        calculateY(mAxisLeft);
        calculateY(mAxisRight);
    }

    private void calculateY(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency());
        float max = mData.getYMax(axis.getAxisDependency());
        if (yIncludesZero()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        axis.calculate(min, max);
    }

    private void applyVisibleRange() {
        float range = mXAxis.getAxisRange();
        if (!Float.isNaN(visibleXRangeMaximum) && visibleXRangeMaximum > 0f && range > visibleXRangeMaximum) {
            zoomX = range / visibleXRangeMaximum;
        } else if (!Float.isNaN(visibleXRangeMaximum)) {
            zoomX = 1f;
        }
        clampScroll();
    }

    private void clampScroll() {
        float maxScroll = Math.max(0f, mContent.width() * (zoomX - 1f));
        scrollX = Math.max(0f, Math.min(maxScroll, scrollX));
    }

    private void zoomAround(float focusX, float factor) {
        float valueAtFocus = pixelToX(focusX);
        // Zoom is capped at twenty times the x range, and never below 1, whereas MPAndroidChart
        // sets no fixed upper limit on x zoom by default.
        float maxZoom = Math.max(1f, mXAxis.getAxisRange() * 20f);
        zoomX = Math.max(1f, Math.min(maxZoom, zoomX * factor));
        // Keeps the value under the fingers in place.
        float range = mXAxis.getAxisRange();
        if (range > 0f) {
            scrollX = (valueAtFocus - mXAxis.getAxisMinimum()) / range * mContent.width() * zoomX - (focusX - mContent.left);
        }
        clampScroll();
        invalidate();
    }

    // ---- value <-> pixel ----

    public float xToPixel(float x) {
        float range = mXAxis.getAxisRange();
        if (range == 0f) {
            return mContent.centerX();
        }
        return mContent.left + (x - mXAxis.getAxisMinimum()) / range * mContent.width() * zoomX - scrollX;
    }

    public float pixelToX(float px) {
        float width = mContent.width() * zoomX;
        if (width == 0f) {
            return mXAxis.getAxisMinimum();
        }
        return mXAxis.getAxisMinimum() + (px - mContent.left + scrollX) / width * mXAxis.getAxisRange();
    }

    public float yToPixel(float y, YAxis.AxisDependency side) {
        YAxis axis = getAxis(side);
        float range = axis.getAxisRange();
        if (range == 0f) {
            return mContent.centerY();
        }
        return mContent.bottom - (y - axis.getAxisMinimum()) / range * mContent.height();
    }

    /** y as drawn during a y animation: grown from the axis base towards its value. */
    protected float animatedY(float y, YAxis.AxisDependency side) {
        YAxis axis = getAxis(side);
        float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
        return base + (y - base) * mPhaseY;
    }

    // ---- highlighting ----

    /** The entry nearest to a touch, among visible sets, within the highlight distance. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float xValue = pixelToX(x);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDist = dp(getMaxHighlightDistance());
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            Entry e = set.getEntryForXValue(xValue);
            if (e == null) {
                continue;
            }
            float px = xToPixel(e.getX());
            float py = yToPixel(e.getY(), set.getAxisDependency());
            float dist = (float) Math.hypot(px - x, py - y);
            if (dist <= bestDist) {
                bestDist = dist;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        YAxis.AxisDependency side = set != null ? set.getAxisDependency() : YAxis.AxisDependency.LEFT;
        return new float[]{xToPixel(e.getX()), yToPixel(animatedY(e.getY(), side), side)};
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasDrawableData() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (scaleXEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastX = x;
                dragging = false;
                scaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaling || event.getPointerCount() > 1) {
                    break;
                }
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    if (zoomX > 1f && dragEnabled) {
                        // The chart pans only while the finger moves and stops as soon as it
                        // lifts, unlike MPAndroidChart, which by default keeps scrolling and slows
                        // down after a quick drag.
                        scrollX -= x - lastX;
                        clampScroll();
                        invalidate();
                    } else if (highlightPerDrag) {
                        Highlight h = getHighlightByTouchPoint(x, y);
                        if (h != null && !(valuesToHighlight() && h.equalTo(getHighlighted()[0]))) {
                            highlightValue(h, true);
                        }
                    }
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging && !scaling) {
                    long now = event.getEventTime();
                    if (doubleTapToZoomEnabled && scaleXEnabled && now - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        // A double tap zooms x alone by 1.4 around the tap, and only while x
                        // scaling is on, whereas MPAndroidChart also zooms y by 1.4 when y scaling
                        // is enabled.
                        zoomAround(x, 1.4f);
                        lastTapTime = 0;
                    } else {
                        lastTapTime = now;
                        if (isHighlightPerTapEnabled()) {
                            performTapHighlight(getHighlightByTouchPoint(x, y));
                        }
                    }
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scaling = false;
                break;
            default:
                break;
        }
        return true;
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        computeAxes();
        computeContent();
        clampScroll();

        if (drawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mLinePaint);
        }
        drawGrid(canvas);

        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        drawValues(canvas);
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
    }

    /** Draws the entries of the visible sets; the canvas is clipped to mContent. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the selection marks for the highlighted entries; clipped to mContent. */
    protected void drawHighlights(Canvas canvas) {
    }

    /** Draws value labels where the sets ask for them and few enough entries are in view. */
    protected void drawValues(Canvas canvas) {
    }

    /** Value labels only while fewer than the maximum entries are in view. */
    protected boolean valuesFitInView() {
        return mData != null && mData.getEntryCount() < maxVisibleCount * zoomX;
    }

    private void computeContent() {
        float left = dp(mExtraLeft) + yLabelRoom(mAxisLeft);
        float right = dp(mExtraRight) + yLabelRoom(mAxisRight);
        float xLabelHeight = xLabelsShown() ? textHeight(mXAxis) + dp(6f) : 0f;
        float top = dp(mExtraTop) + dp(8f);
        float bottom = dp(mExtraBottom) + dp(4f);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabelHeight;
        } else {
            bottom += xLabelHeight;
        }
        mContent.set(left, top, Math.max(left + 1f, getWidth() - right), Math.max(top + 1f, getHeight() - bottom));
    }

    private boolean xLabelsShown() {
        return mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
    }

    private boolean yLabelsShown(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float yLabelRoom(YAxis axis) {
        if (!yLabelsShown(axis)) {
            return dp(4f);
        }
        setLabelPaint(axis);
        float widest = 0f;
        for (int i = 0; i < axis.getEntries().length; i++) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return widest + dp(10f);
    }

    private float textHeight(AxisBase axis) {
        setLabelPaint(axis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private void setLabelPaint(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private void setGridPaint(AxisBase axis) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(dp(1f));
        float[] dash = axis.getGridDash();
        mLinePaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setGridPaint(mXAxis);
            for (float v : mXAxis.getEntries()) {
                float px = xToPixel(v);
                if (px >= mContent.left - 0.5f && px <= mContent.right + 0.5f) {
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                setGridPaint(axis);
                for (float v : axis.getEntries()) {
                    float py = yToPixel(v, axis.getAxisDependency());
                    canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
                }
            }
            if (axis.isEnabled() && axis.isDrawZeroLineEnabled()
                    && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                mLinePaint.setPathEffect(null);
                mLinePaint.setColor(axis.getZeroLineColor());
                mLinePaint.setStrokeWidth(dp(axis.getZeroLineWidth()));
                float py = yToPixel(0f, axis.getAxisDependency());
                canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
            }
        }
        mLinePaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(1f));
        mLinePaint.setPathEffect(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            float py = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mContent.top : mContent.bottom;
            canvas.drawLine(mContent.left, py, mContent.right, py, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (xLabelsShown()) {
            setLabelPaint(mXAxis);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float baseline = top ? mContent.top - dp(4f) - fm.descent : mContent.bottom + dp(4f) - fm.ascent;
            float[] entries = mXAxis.getEntries();
            for (int i = 0; i < entries.length; i++) {
                float px = xToPixel(entries[i]);
                if (px < mContent.left - 0.5f || px > mContent.right + 0.5f) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(i);
                float w = mTextPaint.measureText(label);
                float left = px - w / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // Every label is clamped inside the view width here, whereas MPAndroidChart
                    // shifts only the first and last labels to keep them from being clipped.
                    left = Math.max(0f, Math.min(getWidth() - w, left));
                }
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, left, baseline, mTextPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!yLabelsShown(axis)) {
                continue;
            }
            setLabelPaint(axis);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float px = left ? mContent.left - dp(5f) : mContent.right + dp(5f);
            float[] entries = axis.getEntries();
            for (int i = 0; i < entries.length; i++) {
                float py = yToPixel(entries[i], axis.getAxisDependency()) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(axis.getFormattedLabel(i), px, py, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }
}
