// Stand-in for the KF5 customer-service SDK's Utils (library not served by any registry): dates,
// clipboard, screen sizes and file-type checks used by the SDK's screens.
package com.kf5.sdk.system.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Utils {

    private static final Set<String> IMAGE_TYPES = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "avi", "mov", "mkv", "wmv", "flv", "rmvb", "webm"));
    private static final Set<String> VOICE_TYPES = new HashSet<>(Arrays.asList(
            "amr", "mp3", "wav", "aac", "m4a", "ogg"));

    private Utils() {
    }

    /** Formats a time in seconds since the epoch, as the tickets keep it, as "yyyy-MM-dd HH:mm". */
    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("kf5", text));
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The lower-case extension of a file name or path without the dot, or "" when it has none. */
    public static String getFileExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = fileName;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The type is a file extension, with or without a leading dot. */
    public static boolean isImage(String type) {
        return IMAGE_TYPES.contains(normalize(type));
    }

    public static boolean isVideo(String type) {
        return VIDEO_TYPES.contains(normalize(type));
    }

    public static boolean isVoice(String type) {
        return VOICE_TYPES.contains(normalize(type));
    }

    private static String normalize(String type) {
        if (type == null) {
            return "";
        }
        String t = type.trim().toLowerCase(Locale.ROOT);
        return t.startsWith(".") ? t.substring(1) : t;
    }
}
