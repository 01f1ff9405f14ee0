// Stand-in for Tencent TBS's QbSdk (com.tencent.smtt.sdk.QbSdk): the X5 browser core is downloaded
// from the vendor, which can't be had here. Initialising reports the core as not loaded
// (onViewInitFinished(false)), so web pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public final class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
