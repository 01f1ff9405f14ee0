// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smart.refresh.header.MaterialHeader),
// which is published only for the old support library: a refresh header for the AndroidX
// 3.0.0-alpha kernel. It draws an arc in the primary colour that grows as the list is pulled down
// and spins while refreshing.
package com.scwang.smart.refresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Pulling sets the arc through onMoving: the pull fraction, clamped to 0..1, times 300 degrees, so
 * pulling half the header height draws 150 degrees. onStartAnimator fills the arc and spins it a
 * full turn each second until onFinish, detaching or the None state stops it; the None state also
 * clears the arc. Unlike the library's MaterialHeader, which is a layout holding a progress disc,
 * this stub is one View that draws one arc.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private static final float MAX_SWEEP = 300f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float density;
    private float sweep;
    private float rotation;
    private ValueAnimator spinner;

    public MaterialHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sweep <= 0f) {
            return;
        }
        float radius = 10 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, rotation - 90f, sweep, false, paint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content, while the library's MaterialHeader
        // uses MatchLayout.
        return SpinnerStyle.Translate;
    }

    /** The first colour draws the arc. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors != null && colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    /** percent is the pull distance over the header height: the arc is full at 1. */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (spinner == null) {
            sweep = Math.max(0f, Math.min(1f, percent)) * MAX_SWEEP;
            rotation = percent * 180f;
            invalidate();
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        stopSpinner();
        sweep = MAX_SWEEP;
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    /** Stops spinning; the layout closes the header without an extra delay. */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopSpinner();
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /** The layout runs the opening animation itself. */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.None) {
            stopSpinner();
            sweep = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpinner();
        super.onDetachedFromWindow();
    }

    private void stopSpinner() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
    }
}
