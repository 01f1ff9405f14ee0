/*
 * Detects repeated clicks on a view by keeping the last accepted click time in a view tag.
 */
package com.kf5.sdk.system.utils;

import android.view.View;

import com.kf5.sdk.R;

public class ClickUtils {
    public static boolean isFastClick(View view) {
        return isFastClick(view, 1000L);
    }

    public static boolean isFastClick(View view, long nextClickDuration) {
        boolean fastClick = false;
        long currentTime = System.currentTimeMillis();
        Object lastClickMillis = view.getTag(R.id.kf5_id_invalid_click);
        if (lastClickMillis == null) {
            view.setTag(R.id.kf5_id_invalid_click, currentTime);
        } else {
            fastClick = (currentTime - ((long) lastClickMillis)) < nextClickDuration;
            // A rejected click keeps the old time, so with a 1000 ms window, clicks at 0, 600 and
            // 1100 ms give false, true and false.
            if (!fastClick) {
                view.setTag(R.id.kf5_id_invalid_click, currentTime);
            }
        }
        return fastClick;
    }
}
