// Stand-in for XPopup (com.lxj.xpopup.util.XPopupUtils): the two helpers this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.ViewGroup;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** Height of the app's window area in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Once the content has been measured, caps its width and height at the given bounds
     * (0 = no bound) by fixing its layout size.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params == null) {
                return;
            }
            boolean changed = false;
            if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
                params.width = maxWidth;
                changed = true;
            }
            if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
                params.height = maxHeight;
                changed = true;
            }
            if (changed) {
                content.setLayoutParams(params);
            }
        });
    }
}
