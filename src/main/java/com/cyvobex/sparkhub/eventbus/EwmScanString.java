package com.cyvobex.sparkhub.eventbus;

/**
 * 扫码或选择的提币地址
 */

public class EwmScanString {
    private String code;
    /**
     * Whether the address is on the withdrawal white list (only an address-book pick can be).
     */
    private boolean isVip;

    public EwmScanString(String code, boolean isVip) {
        this.code = code;
        this.isVip = isVip;
    }

    public String getCode() {
        return code;
    }

    public boolean isVIp() {
        return isVip;
    }
}
