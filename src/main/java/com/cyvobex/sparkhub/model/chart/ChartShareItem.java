/*
 * Holds one point of a chart series: a time label, the valid, stale and invalid share counts at
 * that point, and the hashrate, mean hashrate and local hashrate. It is a mutable bean with one
 * getter and one setter per field, and nothing is derived inside it. Primitive fields start at
 * zero, and time starts as null.
 */
package com.cyvobex.sparkhub.model.chart;

public class ChartShareItem {
    /**
     * Stored as raw text and never parsed, so the caller sets how points are ordered or labelled.
     */
    private String time;
    /**
     * Share counts are floats, which hold whole numbers exactly only up to 16,777,216; at
     * 16,777,217 the stored value rounds to 16,777,216.
     */
    private float validShares;
    private float staleShares;
    private float invalidShares;
    /**
     * The hashrates are doubles, unlike the float share counts, so they keep about 15 to 16
     * significant digits instead of about 7.
     */
    private double hashrate;
    private double meanHashrate;
    private double localHashrate;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getValidShares() {
        return validShares;
    }

    public void setValidShares(float validShares) {
        this.validShares = validShares;
    }

    public float getStaleShares() {
        return staleShares;
    }

    public void setStaleShares(float staleShares) {
        this.staleShares = staleShares;
    }

    public float getInvalidShares() {
        return invalidShares;
    }

    public void setInvalidShares(float invalidShares) {
        this.invalidShares = invalidShares;
    }

    public double getHashrate() {
        return hashrate;
    }

    public void setHashrate(double hashrate) {
        this.hashrate = hashrate;
    }

    public double getMeanHashrate() {
        return meanHashrate;
    }

    public void setMeanHashrate(double meanHashrate) {
        this.meanHashrate = meanHashrate;
    }

    public double getLocalHashrate() {
        return localHashrate;
    }

    public void setLocalHashrate(double localHashrate) {
        this.localHashrate = localHashrate;
    }

    @Override
    public String toString() {
        // Quotes only the time label, so a point at 10:00 prints as time='10:00', followed by the
        // share and hashrate values in declaration order.
        return "ChartShareItem{" +
                "time='" + time + '\'' +
                ", validShares=" + validShares +
                ", staleShares=" + staleShares +
                ", invalidShares=" + invalidShares +
                ", hashrate=" + hashrate +
                ", meanHashrate=" + meanHashrate +
                ", localHashrate=" + localHashrate +
                '}';
    }
}
