// A stand-in for the Geetest captcha SDK (com.geetest.sdk), a captcha service that can't be had here.
// The callbacks a caller implements to follow one captcha flow. GT3GeetestUtils calls
// onButtonClick when a custom flow starts and onDialogResult with the captcha result; onFailed
// when the registration handed in holds no challenge. The others are never called here, as no
// captcha dialog is ever shown.
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The code the captcha dialog reports on receiving the registration. */
    public abstract void onReceiveCaptchaCode(int code);

    /** The captcha dialog is ready to be shown. */
    public abstract void onDialogReady(String result);

    /**
     * The captcha was passed. result is a JSON object with geetest_challenge, geetest_validate
     * and geetest_seccode, for the caller to send to its own server.
     */
    public abstract void onDialogResult(String result);

    public abstract void onStatistics(String result);

    /** The captcha dialog was closed by the user. */
    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    /**
     * A custom flow has started: the caller now fetches the registration from its server and
     * hands it in with GT3ConfigBean.setApi1Json and GT3GeetestUtils.getGeetest.
     */
    public abstract void onButtonClick();
}
