/*
 * Event with one public, mutable int, set by the constructor.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 切换矿工页：1 未登录（访客）页，2 已登录页
 */

public class ReplaceMinerFragment {
    public int type;

    public ReplaceMinerFragment(int type) {
        this.type = type;
    }
}
