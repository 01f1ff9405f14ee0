/*
 * Carries balance and payout figures as doubles, with the last payout's time and number kept as
 * strings. There is no logic beyond accessors and toString.
 */
package com.cyvobex.sparkhub.model;

public class AccountMoneyModel {

    /**
     * Any numeric key missing from the JSON leaves its field at 0.0, which cannot be told apart
     * from a real zero balance.
     */
    private double balance;
    /**
     * The field name is also the JSON key Gson reads, so renaming it stops it being filled unless
     * a SerializedName annotation keeps this spelling.
     */
    private double penddingBalance;
    private double lastPaid;
    /**
     * Stored exactly as received; no date parsing or time-zone handling happens in this class.
     */
    private String lastPayTime;
    private double totalPaid;
    private double pay1day;
    /**
     * pay1day, pay1week and paid30days are separate values from the response; none is computed
     * from the others or from totalPaid here.
     */
    private double pay1week;
    private double paid30days;
    private double initBalance;
    /**
     * Kept as a string, so identifiers with leading zeros or letters survive unchanged.
     */
    private String lastPayUniqNo;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPenddingBalance() {
        return penddingBalance;
    }

    public void setPenddingBalance(double penddingBalance) {
        this.penddingBalance = penddingBalance;
    }

    public double getLastPaid() {
        return lastPaid;
    }

    public void setLastPaid(double lastPaid) {
        this.lastPaid = lastPaid;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getPay1day() {
        return pay1day;
    }

    public void setPay1day(double pay1day) {
        this.pay1day = pay1day;
    }

    public double getPay1week() {
        return pay1week;
    }

    public void setPay1week(double pay1week) {
        this.pay1week = pay1week;
    }

    public double getPaid30days() {
        return paid30days;
    }

    public void setPaid30days(double paid30days) {
        this.paid30days = paid30days;
    }

    public double getInitBalance() {
        return initBalance;
    }

    public void setInitBalance(double initBalance) {
        this.initBalance = initBalance;
    }

    public String getLastPayUniqNo() {
        return lastPayUniqNo;
    }

    public void setLastPayUniqNo(String lastPayUniqNo) {
        this.lastPayUniqNo = lastPayUniqNo;
    }

    @Override
    public String toString() {
        // lastPayTime is printed in quotes while lastPayUniqNo is not, so a null shows as 'null'
        // for the first and as bare null for the second.
        return "AccountMoneyModel{" +
                "balance=" + balance +
                ", penddingBalance=" + penddingBalance +
                ", lastPaid=" + lastPaid +
                ", lastPayTime='" + lastPayTime + '\'' +
                ", totalPaid=" + totalPaid +
                ", pay1day=" + pay1day +
                ", pay1week=" + pay1week +
                ", paid30days=" + paid30days +
                ", initBalance=" + initBalance +
                ", lastPayUniqNo=" + lastPayUniqNo +
                '}';
    }
}
