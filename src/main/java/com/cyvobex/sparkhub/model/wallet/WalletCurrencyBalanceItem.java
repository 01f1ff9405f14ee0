package com.cyvobex.sparkhub.model.wallet;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The balance of one currency in the cloud wallet: the amount and its US-dollar value, both as
 * text. It travels between screens as an Intent extra, so it is Serializable.
 */
public class WalletCurrencyBalanceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String balance;
    private String usd;

    public String getBalance() {
        return balance;
    }

    public String getUsd() {
        return usd;
    }

    /**
     * The balance cut (not rounded) to 5 decimals, so a withdrawal of the whole shown amount never
     * exceeds the real balance. A missing balance reads as 0.
     */
    public BigDecimal getFormatLengthBalance() {
        if (balance == null || balance.trim().isEmpty()) {
            return BigDecimal.ZERO.setScale(5);
        }
        return new BigDecimal(balance.trim()).setScale(5, BigDecimal.ROUND_DOWN);
    }

    @Override
    public String toString() {
        return "WalletCurrencyBalanceItem{" +
                "balance='" + balance + '\'' +
                ", usd='" + usd + '\'' +
                '}';
    }
}
