package com.cyvobex.sparkhub.model.wallet;

/**
 * One address of the withdrawal address book. extData is the user's remark; isVip marks an
 * address on the white list.
 */
public class WalletAddressItem {

    private String address;
    private String extData;
    private boolean isVip;

    public String getAddress() {
        return address;
    }

    public String getExtData() {
        return extData;
    }

    public boolean isIsVip() {
        return isVip;
    }

    @Override
    public String toString() {
        return "WalletAddressItem{" +
                "address='" + address + '\'' +
                ", extData='" + extData + '\'' +
                ", isVip=" + isVip +
                '}';
    }
}
