// Stand-in for CameraView (com.chosen.cameraview.utils.ScreenUtils).
package com.chosen.cameraview.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
