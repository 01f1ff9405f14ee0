// Stand-in for Umeng push's UTrack (com.umeng.message.UTrack): message tracking is reported to
// the vendor, which can't be had here, so tracking records nothing. ICallBack is how PushAgent
// answers alias calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public final class UTrack {

    private static final UTrack INSTANCE = new UTrack();

    /** Answer to an alias call: whether it succeeded, and a message. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage message) {
    }
}
