// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport.CrashReport): crash
// reporting to the vendor can't be had here; it keeps the strategy and user id and reports nothing.
// Uncaught exceptions go to whatever handler was already installed.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private static volatile String userId;
    private static volatile UserStrategy strategy;

    private CrashReport() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    /** The settings handed to initCrashReport; only kept. */
    public static class UserStrategy {

        private boolean uploadProcess = true;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
