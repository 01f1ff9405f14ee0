// Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent): the push service is the
// vendor's and can't be had here. It keeps the handlers and settings it is given; registration
// reports a failure to its callback (no device token, so the app never sets an alias), and
// setAlias/deleteAlias answer their callback on the main thread with isSuccess false, so callers
// that wait for the answer (logout, switching environment) carry on.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PushAgent {

    static final String NOT_AVAILABLE = "push service not available";

    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private int notificationPlaySound;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    /** Answers at once, on the calling thread. */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        answer(callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        answer(callback);
    }

    private static void answer(UTrack.ICallBack callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(false, NOT_AVAILABLE));
        }
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
