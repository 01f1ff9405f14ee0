// Stand-in for MPAndroidChart's Chart (library not served by any registry): the base chart view.
// It keeps the data, description, legend, marker, highlights and selection listener the app gives
// it, runs the enter animations, and draws plainly: the subclass's data, then the marker at each
// highlighted entry. The renderers of the real library are not rebuilt.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    /** Drawing area of the data, set by the subclass on each draw. */
    protected final RectF mContent = new RectF();
    /** Animation progress along x and y, 1 when no animation runs. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected float mExtraLeft;
    protected float mExtraTop;
    protected float mExtraRight;
    protected float mExtraBottom;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Description description;
    private Legend legend;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No data";
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTap = true;
    private float maxHighlightDistance = 500f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    public Chart(Context context) {
        super(context);
        initChart();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChart();
    }

    private void initChart() {
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
        description = new Description();
        legend = new Legend();
        mTextPaint.setTextSize(dp(10f));
    }

    /** dp to pixels for this view's display. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    /** Replaces the data, clears any highlight, and redraws. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the highlights; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Re-reads the data after its sets or entries changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            calcMinMax();
        }
        invalidate();
    }

    /** Recomputes whatever bounds the subclass derives from the data. */
    protected void calcMinMax() {
    }

    protected boolean hasDrawableData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    // ---- components ----

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Offsets in dp added around the drawing area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /** How fast a fling slows down, from 0 (stops at once) towards 1; kept only, as this chart has no fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.99f, coef));
    }

    // ---- highlighting ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    /** Farthest a tap may be from an entry, in dp, and still select it. */
    public void setMaxHighlightDistance(float distanceDp) {
        this.maxHighlightDistance = distanceDp;
    }

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    /** Sets the highlighted entries without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights h (null clears) and, if asked, tells the listener what is now selected. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h == null || mData == null) {
            mIndicesToHighlight = null;
            h = null;
        } else {
            e = mData.getEntryForHighlight(h);
            if (e == null) {
                mIndicesToHighlight = null;
                h = null;
            } else {
                mIndicesToHighlight = new Highlight[]{h};
            }
        }
        if (callListener && selectionListener != null) {
            if (h == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** A tap at h: the same entry again clears the selection, another entry replaces it. */
    protected void performTapHighlight(Highlight h) {
        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    // ---- animation ----

    public void animateX(int durationMillis) {
        animatorX = runAnimation(animatorX, durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animatorY = runAnimation(animatorY, durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animatorY = runAnimation(animatorY, durationMillis, easing, false);
    }

    private ValueAnimator runAnimation(ValueAnimator old, int durationMillis, TimeInterpolator easing, final boolean alongX) {
        if (old != null) {
            old.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.setInterpolator(easing != null ? easing : input -> input);
        animator.addUpdateListener(a -> {
            float v = (Float) a.getAnimatedValue();
            if (alongX) {
                mPhaseX = v;
            } else {
                mPhaseY = v;
            }
            postInvalidate();
        });
        if (alongX) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
        return animator;
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) dp(50f);
        // Takes all the room offered; with no limit at all, a small square.
        setMeasuredDimension(sizeFor(widthMeasureSpec, Math.max(fallback, getSuggestedMinimumWidth())),
                sizeFor(heightMeasureSpec, Math.max(fallback, getSuggestedMinimumHeight())));
    }

    private static int sizeFor(int spec, int fallback) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasDrawableData()) {
            if (noDataText != null && noDataText.length() > 0) {
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        drawMarkers(canvas);
    }

    /** Draws axes and data into mContent. */
    protected abstract void drawChart(Canvas canvas);

    /** Where the marker for h goes, in pixels: {x, y}. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    private void drawMarkers(Canvas canvas) {
        if (marker == null || !valuesToHighlight() || mData == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(h, e);
            if (pos == null || Float.isNaN(pos[0]) || Float.isNaN(pos[1])) {
                continue;
            }
            marker.refreshContent(e, h);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }
}
