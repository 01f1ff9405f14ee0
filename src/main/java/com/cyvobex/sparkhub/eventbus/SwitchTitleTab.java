/*
 * Same shape as SwitchMainTab: one public int index, also returned by getIndex.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 切换矿工页顶部标签（与 miner_select_tab 相同的序号）
 */

public class SwitchTitleTab {
    public int index;

    public SwitchTitleTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
