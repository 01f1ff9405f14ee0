package com.cyvobex.sparkhub.utils;

import android.content.Context;

/**
 * Orders dotted version names such as "1.10.2" part by part as numbers, so 1.10 is newer than
 * 1.9. A missing part counts as 0 ("1.2" equals "1.2.0"); within a part only the leading digits
 * count ("3-beta" is 3), and a part without digits counts as 0.
 */
public class VersionCompareUtils {

    /**
     * Positive when a is newer than b, negative when older, 0 when equal. An empty or null version
     * is older than any other.
     */
    public static int compareVersions(String a, String b) {
        boolean noA = a == null || a.trim().isEmpty();
        boolean noB = b == null || b.trim().isEmpty();
        if (noA || noB) {
            return noA == noB ? 0 : (noA ? -1 : 1);
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? leadingNumber(pa[i]) : 0;
            long vb = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    public static int compareVersion(String a, String b) {
        return compareVersions(a, b);
    }

    /**
     * The installed app's versionName ("" when unknown).
     */
    public static String getAppVersion(Context context) {
        return DeviceUtil.getVersionName(context);
    }

    public static String getVersionName(Context context) {
        return getAppVersion(context);
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
