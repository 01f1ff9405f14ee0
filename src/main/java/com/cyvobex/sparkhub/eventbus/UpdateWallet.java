/*
 * By default nothing asks to open a detail, and currency stays ETH.
 */
package com.cyvobex.sparkhub.eventbus;

/**
 * 更新钱包，可指定需要打开详情的币种
 */

public class UpdateWallet {
    public boolean openCurrencyDetail = false;
    public String currency = "ETH";

    public UpdateWallet() {
    }

    /**
     * Always turns on detail opening and stores the given currency unchecked, null included.
     */
    public UpdateWallet(String currency) {
        openCurrencyDetail = true;
        this.currency = currency;
    }
}
