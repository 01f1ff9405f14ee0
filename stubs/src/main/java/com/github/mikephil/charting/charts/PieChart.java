// Stand-in for MPAndroidChart's PieChart (library not served by any registry): keeps its PieData,
// hole and rotation settings, legend, marker and highlight; draws the slices plainly as a ring (or
// a disc without hole), each in its set colour, with value labels through the data's formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Lays the pie out as a square centred in the view minus its extra offsets and turns the data's
 * total into start and sweep angles per slice. Drawing, label placement, the marker and tap
 * hit-testing all use those same angles. A drag past touch slop turns the pie instead of
 * selecting.
 */
public class PieChart extends Chart<PieData> {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    private float downX;
    private float downY;
    private float lastTouchAngle;
    private boolean rotating;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Value labels show each slice's share of the total in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    /** Alpha 0..255 of the ring drawn just outside the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Outer radius of the see-through ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Kept only: no centre text is ever set, so there is nothing to draw in the hole. */
    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    private void computeCircle() {
        float left = dp(mExtraLeft);
        float top = dp(mExtraTop);
        float right = getWidth() - dp(mExtraRight);
        float bottom = getHeight() - dp(mExtraBottom);
        float size = Math.max(1f, Math.min(right - left, bottom - top));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mContent.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    private float radius() {
        return mContent.width() / 2f;
    }

    /** Start and sweep, in degrees, of each slice at the current animation progress. */
    private float[][] sliceAngles(IPieDataSet set) {
        float total = mData.getYValueSum();
        int n = set.getEntryCount();
        float[][] angles = new float[n][2];
        float start = rotationAngle;
        for (int i = 0; i < n; i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            angles[i][0] = start;
            angles[i][1] = sweep;
            start += sweep;
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeCircle();
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float r = radius();
        float holeR = drawHole ? r * holeRadiusPercent / 100f : 0f;
        float cx = mContent.centerX();
        float cy = mContent.centerY();
        outer.set(cx - r, cy - r, cx + r, cy + r);
        inner.set(cx - holeR, cy - holeR, cx + holeR, cy + holeR);
        float[][] angles = sliceAngles(set);
        // The gap between slices, as an angle at the outer edge.
        float gapDeg = set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(1f, r)) : 0f;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i][1] - gapDeg;
            if (sweep <= 0f) {
                continue;
            }
            float start = angles[i][0] + gapDeg / 2f;
            Path path = new Path();
            if (holeR > 0f) {
                path.arcTo(outer, start, sweep, true);
                path.arcTo(inner, start + sweep, -sweep, false);
                path.close();
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outer, start, sweep, false);
                path.close();
            }
            slicePaint.setColor(set.getColor(i));
            // Highlighted slices are drawn like the rest, unlike the library, which pushes a
            // selected slice outward by its selection shift.
            canvas.drawPath(path, slicePaint);
        }
        if (drawHole) {
            if (Color.alpha(holeColor) > 0 && holeR > 0f) {
                slicePaint.setColor(holeColor);
                canvas.drawCircle(cx, cy, holeR, slicePaint);
            }
            float ringR = r * transparentCircleRadiusPercent / 100f;
            if (ringR > holeR) {
                slicePaint.setColor(Color.argb(transparentCircleAlpha, Color.red(transparentCircleColor),
                        Color.green(transparentCircleColor), Color.blue(transparentCircleColor)));
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, ringR, Path.Direction.CW);
                ring.addCircle(cx, cy, holeR, Path.Direction.CW);
                canvas.drawPath(ring, slicePaint);
            }
        }
        drawLabels(canvas, set, angles, r, holeR);
    }

    private void drawLabels(Canvas canvas, IPieDataSet set, float[][] angles, float r, float holeR) {
        boolean values = set.isDrawValuesEnabled();
        if (!values && !drawEntryLabels) {
            return;
        }
        float total = mData.getYValueSum();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2f);
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            // Outside labels sit 12dp past the edge with no connector line, unlike the library,
            // which draws value lines out to them.
            float labelR = outside ? r + dp(12f) : (r + holeR) / 2f;
            float x = mContent.centerX() + (float) (Math.cos(mid) * labelR);
            float y = mContent.centerY() + (float) (Math.sin(mid) * labelR);
            if (values) {
                float shown = usePercentValues && total != 0f ? Math.abs(e.getY()) / total * 100f : e.getY();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                String label = set.getValueFormatter().getPieLabel(shown, e);
                canvas.drawText(label != null ? label : "", x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            if (drawEntryLabels && e.getLabel() != null) {
                // Entry labels are fixed at 10dp white, where the library has its own entry-label
                // colour and text size settings.
                mTextPaint.setTextSize(dp(10f));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float[][] angles = sliceAngles(set);
        double mid = Math.toRadians(angles[index][0] + angles[index][1] / 2f);
        float r = radius() * 0.8f;
        return new float[]{mContent.centerX() + (float) (Math.cos(mid) * r), mContent.centerY() + (float) (Math.sin(mid) * r)};
    }

    /** Degrees clockwise from three o'clock of a touch point around the centre. */
    private float angleOf(float x, float y) {
        double deg = Math.toDegrees(Math.atan2(y - mContent.centerY(), x - mContent.centerX()));
        return (float) ((deg + 360.0) % 360.0);
    }

    /** The slice under a touch point, or null outside the ring. */
    private Highlight sliceAt(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return null;
        }
        float dist = (float) Math.hypot(x - mContent.centerX(), y - mContent.centerY());
        float r = radius();
        if (dist > r || (drawHole && dist < r * holeRadiusPercent / 100f)) {
            return null;
        }
        float angle = angleOf(x, y);
        float[][] angles = sliceAngles(set);
        for (int i = 0; i < angles.length; i++) {
            float rel = ((angle - angles[i][0]) % 360f + 360f) % 360f;
            if (rel < angles[i][1]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasDrawableData() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastTouchAngle = angleOf(x, y);
                rotating = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!rotating && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    rotating = true;
                }
                if (rotating && rotationEnabled) {
                    float angle = angleOf(x, y);
                    setRotationAngle(rotationAngle + angle - lastTouchAngle);
                    lastTouchAngle = angle;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Rotation stops as the finger lifts, unlike the library, which by default keeps
                // it turning and slows it down (drag deceleration).
                if (!rotating && isHighlightPerTapEnabled()) {
                    performTapHighlight(sliceAt(x, y));
                }
                break;
            default:
                break;
        }
        return true;
    }
}
