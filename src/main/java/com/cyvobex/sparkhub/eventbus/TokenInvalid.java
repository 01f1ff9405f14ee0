/*
 * Event carrying a login-failure code, readable through the public field or getCode.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 登录失效：310 token 失效，701 在其他设备登录
 */

public class TokenInvalid {
    public int code;

    public TokenInvalid(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
