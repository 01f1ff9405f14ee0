package com.cyvobex.sparkhub.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares an image to WeChat, to a chat or to Moments, with the WeChat SDK and the app id the
 * login and binding screens register.
 */
public class WechatShareManager {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Longest side of the preview WeChat shows in the chat (its thumb limit is 64 KB). */
    private static final int THUMB_SIZE = 150;

    private static volatile WechatShareManager instance;
    private final IWXAPI api;

    private WechatShareManager(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }

    public static WechatShareManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WechatShareManager.class) {
                if (instance == null) {
                    instance = new WechatShareManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sends the image (the bitmap, or the file at path when there is no bitmap) with text as its
     * title; toTimeline picks Moments instead of a chat. Returns without sending when there is no
     * image at all.
     */
    public void shareImage(String text, boolean toTimeline, Bitmap bitmap, String path) {
        WXImageObject imageObject;
        if (bitmap != null) {
            imageObject = new WXImageObject(bitmap);
        } else if (path != null) {
            imageObject = new WXImageObject();
            imageObject.setImagePath(path);
        } else {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(imageObject);
        message.title = text;
        if (bitmap != null) {
            float scale = (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            int w = Math.max(1, Math.round(bitmap.getWidth() * Math.min(1f, scale)));
            int h = Math.max(1, Math.round(bitmap.getHeight() * Math.min(1f, scale)));
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, w, h, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
