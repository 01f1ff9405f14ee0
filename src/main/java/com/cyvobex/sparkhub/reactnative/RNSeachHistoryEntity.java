/*
 * Serializable bean for one wallet/currency choice. SharePreferenceUtils stores it as Gson JSON,
 * both as the single selected address and as entries of the short address history list. The class
 * is also Java-serializable.
 */
package com.cyvobex.sparkhub.reactnative;

import java.io.Serializable;

public class RNSeachHistoryEntity implements Serializable{
    private int id;
    private String wallet;
    private String currency;
    /**
     * Holds the int code passed to setLocalMiner or saveCoinAddress; for example,
     * selectDefaultEthWallet stores 4.
     */
    private int type;
    private String mark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    @Override
    public String toString() {
        // Wraps the string fields in quotes, so a null shows as 'null' rather than an empty value.
        return "RNSeachHistoryEntity{" +
                "id=" + id +
                ", wallet='" + wallet + '\'' +
                ", currency='" + currency + '\'' +
                ", type=" + type +
                ", mark='" + mark + '\'' +
                '}';
    }
}
