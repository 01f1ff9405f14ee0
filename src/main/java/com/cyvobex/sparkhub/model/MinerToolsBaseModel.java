/*
 * Carries the same nine summary figures as MinerHashRateInfo: four hashrate values, three 24-hour
 * share counts and the online and offline worker counts. It is a plain mutable bean with one
 * getter and one setter per field and no logic between them. Primitive fields start at zero and
 * are never null.
 */
package com.cyvobex.sparkhub.model;

public class MinerToolsBaseModel {
    /**
     * No setter checks its argument, so negative or NaN hashrates are stored as given.
     */
    private double hashrate;
    private double meanHashrate24h;
    private double localHashrate;
    private double meanLocalHashrate24h;
    private int validShares24h;
    private int staleShares24h;
    private int invalidShares24h;
    /**
     * The two worker counts are set separately; nothing keeps their sum equal to any list of
     * workers.
     */
    private int onlineWorkerCount;
    private int offlineWorkerCount;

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

    public int getOnlineWorkerCount() {
        return onlineWorkerCount;
    }

    public void setOnlineWorkerCount(int onlineWorkerCount) {
        this.onlineWorkerCount = onlineWorkerCount;
    }

    public int getOfflineWorkerCount() {
        return offlineWorkerCount;
    }

    public void setOfflineWorkerCount(int offlineWorkerCount) {
        this.offlineWorkerCount = offlineWorkerCount;
    }

    @Override
    public String toString() {
        // Unlike the other models, wraps the four double fields in single quotes, so a hashrate of
        // 2.0 prints as hashrate='2.0' while the int counters print bare.
        return "MinerToolsBaseModel{" +
                "hashrate='" + hashrate + '\'' +
                ", meanHashrate24h='" + meanHashrate24h + '\'' +
                ", localHashrate='" + localHashrate + '\'' +
                ", meanLocalHashrate24h='" + meanLocalHashrate24h + '\'' +
                ", validShares24h=" + validShares24h +
                ", staleShares24h=" + staleShares24h +
                ", invalidShares24h=" + invalidShares24h +
                ", onlineWorkerCount=" + onlineWorkerCount +
                ", offlineWorkerCount=" + offlineWorkerCount +
                '}';
    }
}
