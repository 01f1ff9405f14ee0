// Stand-in for Umeng push's PushAgent (com.umeng.message.PushAgent): the push service is the
// vendor's and can't be had here. One agent per application (a new process is a new install). It
// keeps the handlers and settings it is given; registration hands its callback a device token of
// this install, and the aliases set and deleted are kept by type, as the service keeps them for the
// device. setAlias/deleteAlias answer their callback on the main thread, with isSuccess false until
// the device is registered.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushAgent {

    static final String NOT_REGISTERED = "device not registered";

    private static PushAgent instance;

    private final Context application;
    private final Map<String, String> aliases = new HashMap<>();
    private String deviceToken;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private int notificationPlaySound;

    private PushAgent(Context application) {
        this.application = application;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void onAppStart() {
    }

    /** Answers at once, on the calling thread. */
    public void register(IUmengRegisterCallback callback) {
        synchronized (aliases) {
            if (deviceToken == null) {
                deviceToken = UUID.randomUUID().toString().replace("-", "");
            }
        }
        if (callback != null) {
            callback.onSuccess(deviceToken);
        }
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            if (deviceToken != null) {
                aliases.put(type, alias);
            }
        }
        answer(callback);
    }

    /** Deletes the alias of this type if it is the one given. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            if (deviceToken != null && alias.equals(aliases.get(type))) {
                aliases.remove(type);
            }
        }
        answer(callback);
    }

    private void answer(UTrack.ICallBack callback) {
        if (callback != null) {
            boolean registered = deviceToken != null;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(registered, registered ? "" : NOT_REGISTERED));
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

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
