/*
 * Holds one bill entry whose date, balance and cleared values are all kept as raw strings. Only
 * getFormatLengthBalance converts anything: it turns the balance into a BigDecimal cut to five
 * decimal places, while the other members just read and write the strings.
 */
package com.cyvobex.sparkhub.model.profit;

import java.math.BigDecimal;

/**
 * ClassName: FlintOSBillItem
 */
public class FlintOSBillItem {

    private String create_dt;
    private String balance;
    private String cleared;

    public String getCreate_dt() {
        return create_dt;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCleared() {
        return cleared;
    }

    public void setCleared(String cleared) {
        this.cleared = cleared;
    }

    /**
     * Parses balance as a double and truncates toward zero at five decimals, so "1.999999" gives
     * 1.99999 and "-2.1234567" gives -2.12345. A null balance throws NullPointerException and a
     * non-numeric one throws NumberFormatException, because the parse is not guarded.
     */
    public BigDecimal getFormatLengthBalance() {
        return BigDecimal.valueOf(Double.parseDouble(this.balance)).setScale(5, BigDecimal.ROUND_DOWN);
    }

    @Override
    public String toString() {
        return "SparkOsBillItem{" +
                "create_dt='" + create_dt + '\'' +
                ", balance='" + balance + '\'' +
                ", cleared='" + cleared + '\'' +
                '}';
    }
}
