// Stand-in for the KF5 customer-service SDK's SPUtils (library not served by any registry): the
// KF5 user the SDK acts for. Its token goes with every request to the KF5 service; the app hands
// it over before it opens a support screen, so it is kept for the process only.
package com.kf5.sdk.system.utils;

public class SPUtils {

    private static volatile String userToken = "";

    private SPUtils() {
    }

    public static void saveUserToken(String token) {
        userToken = token == null ? "" : token;
    }

    public static String getUserToken() {
        return userToken;
    }
}
