/*
 * Carries one public int type code, set by the constructor and still writable afterwards.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 登录或退出登录
 */

public class LoginOrExit {
    public int type;

    public LoginOrExit(int type) {
        this.type = type;
    }
}
