/*
 * Describes one worker row: its name, the four hashrate figures, a mean hashrate difference, share
 * counts both in total and over 24 hours, stale and invalid rates, an online flag and the last
 * report time. Every value is set from outside through plain setters and read back through
 * getters. No field is derived from another inside the class, so whoever fills it must keep the
 * rates consistent with the counts.
 */
package com.cyvobex.sparkhub.model;

public class MinerToolItem {
    /**
     * The only reference fields are worker and lastReportTime; both start as null, and toString
     * then prints them as 'null'.
     */
    private String worker;
    private double hashrate;
    private double meanHashrate24h;
    private double localHashrate;
    private double meanLocalHashrate24h;
    /**
     * Stored as supplied; the class never computes it from meanHashrate24h or
     * meanLocalHashrate24h.
     */
    private double meanHashrateDiff;
    /**
     * The first three counters hold totals with no stated window, and the next three hold 24-hour
     * counts; the two sets are independent, so nothing forces a 24-hour count to stay at or below
     * its total.
     */
    private int validShares;
    private int staleShares;
    private int invalidShares;
    private int validShares24h;
    private int staleShares24h;
    private int invalidShares24h;
    /**
     * The rates are not computed from the share counts here, so setting staleShares24h leaves
     * staleRate unchanged until setStaleRate is called.
     */
    private double staleRate;
    private double invalidRate;
    /**
     * Defaults to false, so a row whose online state was never set reads as offline.
     */
    private boolean online;
    /**
     * Kept as text and never parsed or validated, so any format the caller supplies passes through
     * unchanged.
     */
    private String lastReportTime;

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public double getHashrate() {
        return hashrate;
    }

    public void setHashrate(double hashrate) {
        this.hashrate = hashrate;
    }

    public double getMeanHashrate24h() {
        return meanHashrate24h;
    }

    public void setMeanHashrate24h(double meanHashrate24h) {
        this.meanHashrate24h = meanHashrate24h;
    }

    public double getLocalHashrate() {
        return localHashrate;
    }

    public void setLocalHashrate(double localHashrate) {
        this.localHashrate = localHashrate;
    }

    public double getMeanLocalHashrate24h() {
        return meanLocalHashrate24h;
    }

    public void setMeanLocalHashrate24h(double meanLocalHashrate24h) {
        this.meanLocalHashrate24h = meanLocalHashrate24h;
    }

    public double getMeanHashrateDiff() {
        return meanHashrateDiff;
    }

    public void setMeanHashrateDiff(double meanHashrateDiff) {
        this.meanHashrateDiff = meanHashrateDiff;
    }

    public int getValidShares() {
        return validShares;
    }

    public void setValidShares(int validShares) {
        this.validShares = validShares;
    }

    public int getStaleShares() {
        return staleShares;
    }

    public void setStaleShares(int staleShares) {
        this.staleShares = staleShares;
    }

    public int getInvalidShares() {
        return invalidShares;
    }

    public void setInvalidShares(int invalidShares) {
        this.invalidShares = invalidShares;
    }

    public int getValidShares24h() {
        return validShares24h;
    }

    public void setValidShares24h(int validShares24h) {
        this.validShares24h = validShares24h;
    }

    public int getStaleShares24h() {
        return staleShares24h;
    }

    public void setStaleShares24h(int staleShares24h) {
        this.staleShares24h = staleShares24h;
    }

    public int getInvalidShares24h() {
        return invalidShares24h;
    }

    public void setInvalidShares24h(int invalidShares24h) {
        this.invalidShares24h = invalidShares24h;
    }

    public double getStaleRate() {
        return staleRate;
    }

    public void setStaleRate(double staleRate) {
        this.staleRate = staleRate;
    }

    public double getInvalidRate() {
        return invalidRate;
    }

    public void setInvalidRate(double invalidRate) {
        this.invalidRate = invalidRate;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    @Override
    public String toString() {
        // Wraps the two String fields in single quotes and leaves numbers and the boolean bare, so
        // a row for worker w1 prints as worker='w1', followed by the other fields in declaration
        // order.
        return "MinerToolItem{" +
                "worker='" + worker + '\'' +
                ", hashrate=" + hashrate +
                ", meanHashrate24h=" + meanHashrate24h +
                ", localHashrate=" + localHashrate +
                ", meanLocalHashrate24h=" + meanLocalHashrate24h +
                ", meanHashrateDiff=" + meanHashrateDiff +
                ", validShares=" + validShares +
                ", staleShares=" + staleShares +
                ", invalidShares=" + invalidShares +
                ", validShares24h=" + validShares24h +
                ", staleShares24h=" + staleShares24h +
                ", invalidShares24h=" + invalidShares24h +
                ", staleRate=" + staleRate +
                ", invalidRate=" + invalidRate +
                ", online=" + online +
                ", lastReportTime='" + lastReportTime + '\'' +
                '}';
    }
}
