// A stand-in for the Geetest captcha SDK (com.geetest.sdk), a captcha service that can't be had here.
// Why a captcha flow failed, as GT3Listener.onFailed receives it.
package com.geetest.sdk;

public class GT3ErrorBean {

    public String errorCode;
    public String errorDesc;
    public String challenge;

    public GT3ErrorBean(String errorCode, String errorDesc, String challenge) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        this.challenge = challenge;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc
                + "', challenge='" + challenge + "'}";
    }
}
