/*
 * Supplies fixed folder paths for images, recordings and files under a Kf5_Chat folder on external
 * storage, computed once when the class loads, plus the app's cache directory path.
 */
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.os.Environment;

public class FilePath {
    private static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Kf5_Chat";
    public static final String imageDir = rootDir + "/Images/";
    public static final String recorderDir = rootDir + "/recorder/";
    public static final String fileDir = rootDir + "/Files/";

    public static String getCachePath(Context context) {
        if (context == null) {
            throw new NullPointerException("context can't be null!");
        }
        return context.getCacheDir().getAbsolutePath();
    }
}
