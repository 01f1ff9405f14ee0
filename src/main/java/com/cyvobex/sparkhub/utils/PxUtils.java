package com.cyvobex.sparkhub.utils;

import android.content.Context;

/**
 * Unit conversion for sizes set in code.
 */
public class PxUtils {

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
