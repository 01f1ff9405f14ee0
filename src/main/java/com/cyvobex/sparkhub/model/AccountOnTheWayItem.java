package com.cyvobex.sparkhub.model;

/**
 * One payout of a miner in the income bill list. status is "SUCCESS", "INIT" or a transfer
 * state; hashrate is the 24h mean hashrate as text and may be absent.
 */
public class AccountOnTheWayItem {

    private String time;
    private double amount;
    private String hashrate;
    private String status;
    private String uniqNo;

    public String getTime() {
        return time;
    }

    public double getAmount() {
        return amount;
    }

    public String getHashrate() {
        return hashrate;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqNo() {
        return uniqNo;
    }

    @Override
    public String toString() {
        return "AccountOnTheWayItem{" +
                "time='" + time + '\'' +
                ", amount=" + amount +
                ", hashrate='" + hashrate + '\'' +
                ", status='" + status + '\'' +
                ", uniqNo='" + uniqNo + '\'' +
                '}';
    }
}
