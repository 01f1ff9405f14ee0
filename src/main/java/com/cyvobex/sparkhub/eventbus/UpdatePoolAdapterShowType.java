/*
 * Event carrying a pool list display type, readable through the public field or getType.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 切换矿池列表的显示方式（0 或 1）
 */

public class UpdatePoolAdapterShowType {
    public int type;

    public UpdatePoolAdapterShowType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
