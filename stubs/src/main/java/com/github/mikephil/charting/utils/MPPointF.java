// Stand-in for MPAndroidChart's MPPointF (library not served by any registry): a plain x/y pair in
// pixels, used for marker offsets and positions.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
