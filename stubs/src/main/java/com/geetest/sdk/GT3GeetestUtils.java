// A stand-in for the Geetest captcha SDK (com.geetest.sdk), a captcha service that can't be had here.
// It runs a custom flow without a captcha: startCustomFlow calls the listener's onButtonClick, the
// caller hands in its server's registration (GT3ConfigBean.setApi1Json) and calls getGeetest, and
// the stand-in then answers onDialogResult, posted to the main thread, with a result built from
// that registration: its challenge, and a validate and seccode derived from the challenge and gt.
// A registration without a challenge gets onFailed instead. showFailedDialog,
// dismissGeetestDialog and destory end the flow, dropping a result not yet delivered. No dialog
// is shown and no outside host is contacted.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {

    static final String NO_CHALLENGE = "the registration holds no challenge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    /** The delivery of the current flow's result or failure, until it runs or the flow ends. */
    private Runnable pending;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Starts a flow at once: the listener's onButtonClick runs on the calling thread. */
    public void startCustomFlow() {
        endFlow();
        GT3Listener listener = config == null ? null : config.getListener();
        if (listener != null) {
            listener.onButtonClick();
        }
    }

    /** Takes the registration set on the config bean and answers the listener with a result. */
    public void getGeetest() {
        endFlow();
        if (config == null || config.getListener() == null) {
            return;
        }
        final GT3Listener listener = config.getListener();
        JSONObject api1 = config.getApi1Json();
        final String challenge = api1 == null ? "" : api1.optString("challenge", "");
        if (challenge.isEmpty()) {
            final GT3ErrorBean error = new GT3ErrorBean("-1", NO_CHALLENGE, "");
            pending = () -> {
                pending = null;
                listener.onFailed(error);
            };
        } else {
            final String result = result(challenge, api1.optString("gt", ""));
            pending = () -> {
                pending = null;
                listener.onDialogResult(result);
            };
        }
        mainHandler.post(pending);
    }

    /** Ends the flow: there is no dialog to show its failure state in. */
    public void showFailedDialog() {
        endFlow();
    }

    public void dismissGeetestDialog() {
        endFlow();
    }

    /** No dialog is ever shown, so there is no layout to change. */
    public void changeDialogLayout() {
    }

    public void destory() {
        endFlow();
        config = null;
    }

    private void endFlow() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static String result(String challenge, String gt) {
        String validate = hex(sha256(challenge + "|" + gt)).substring(0, 32);
        JSONObject json = new JSONObject();
        try {
            json.put("geetest_challenge", challenge);
            json.put("geetest_validate", validate);
            json.put("geetest_seccode", validate + "|stand-in");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
