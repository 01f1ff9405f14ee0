/*
 * Event carrying a main tab index, readable through the public field or getIndex.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 切换主页底部标签：0 矿工，1 钱包，2 矿池
 */

public class SwitchMainTab {
    public int index;

    public SwitchMainTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
