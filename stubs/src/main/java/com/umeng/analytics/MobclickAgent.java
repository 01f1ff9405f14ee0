// Stand-in for Umeng's MobclickAgent (com.umeng.analytics.MobclickAgent): analytics go to the
// vendor's servers, which can't be had here; events and page visits are accepted and dropped.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    /** Nothing is installed as an uncaught-exception handler either way. */
    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
