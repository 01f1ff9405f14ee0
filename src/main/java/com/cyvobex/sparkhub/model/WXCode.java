package com.cyvobex.sparkhub.model;

/**
 * Posted on the EventBus when WeChat returns from an authorization: code is the one-time code the
 * server exchanges for the user's WeChat identity.
 */
public class WXCode {

    private final String code;

    public WXCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
