// Stand-in for MPAndroidChart's YAxis (library not served by any registry): a vertical axis on the
// left or right side, with room above and below the data and an optional zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    /** The side an axis is on, and the side a data set is measured against. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency side) {
        this.axisDependency = side;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    /** Zero-line width in dp. */
    public void setZeroLineWidth(float width) {
        this.zeroLineWidth = Math.max(0f, width);
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    /** Room above the highest value, in percent of the data's range; ignored with a fixed maximum. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    @Override
    protected float spaceAbove(float dataRange) {
        return dataRange / 100f * spaceTop;
    }

    @Override
    protected float spaceBelow(float dataRange) {
        return dataRange / 100f * spaceBottom;
    }
}
