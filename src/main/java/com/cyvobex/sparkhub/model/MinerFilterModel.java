/*
 * Holds the query settings for listing miners: pool, currency and miner selectors, paging,
 * sorting, visibility flags, worker name, and threshold filters each paired with a separate Symbol
 * field. Every value, including page numbers and rates, is a string where null means not set. The
 * class is Serializable so standard Java serialization can carry it whole.
 */
package com.cyvobex.sparkhub.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies unreadable.
 */
public class MinerFilterModel implements Serializable {

    private String pool;
    private String currency;
    private String miner;
    /**
     * pageSize and currentPage are strings, so callers format the numbers; nothing checks that
     * they are numeric or positive.
     */
    private String pageSize;
    private String currentPage;
    /**
     * orderBy and direction are set independently; nothing checks that one is given only with the
     * other.
     */
    private String orderBy;
    private String direction;
    /**
     * only and showDisabled are strings, not booleans, so whatever text is set is kept as is.
     */
    private String only;
    private String showDisabled;
    /**
     * Each Symbol field pairs with the value after it: invalidRateSymbol with invalidRate,
     * staleRateSymbol with staleRate, and meanHashrateDiffSymbol with meanHashrateDiff. Nothing
     * here enforces that both halves are set together.
     */
    private String invalidRateSymbol;
    private String invalidRate;
    private String staleRateSymbol;
    private String staleRate;
    private String meanHashrateDiffSymbol;
    private String meanHashrateDiff;
    /**
     * Kept alongside miner as a separate string, so filtering by one does not clear the other.
     */
    private String worker;

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMiner() {
        return miner;
    }

    public void setMiner(String miner) {
        this.miner = miner;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOnly() {
        return only;
    }

    public void setOnly(String only) {
        this.only = only;
    }

    public String getShowDisabled() {
        return showDisabled;
    }

    public void setShowDisabled(String showDisabled) {
        this.showDisabled = showDisabled;
    }

    public String getInvalidRateSymbol() {
        return invalidRateSymbol;
    }

    public void setInvalidRateSymbol(String invalidRateSymbol) {
        this.invalidRateSymbol = invalidRateSymbol;
    }

    public String getInvalidRate() {
        return invalidRate;
    }

    public void setInvalidRate(String invalidRate) {
        this.invalidRate = invalidRate;
    }

    public String getStaleRateSymbol() {
        return staleRateSymbol;
    }

    public void setStaleRateSymbol(String staleRateSymbol) {
        this.staleRateSymbol = staleRateSymbol;
    }

    public String getStaleRate() {
        return staleRate;
    }

    public void setStaleRate(String staleRate) {
        this.staleRate = staleRate;
    }

    public String getMeanHashrateDiffSymbol() {
        return meanHashrateDiffSymbol;
    }

    public void setMeanHashrateDiffSymbol(String meanHashrateDiffSymbol) {
        this.meanHashrateDiffSymbol = meanHashrateDiffSymbol;
    }

    public String getMeanHashrateDiff() {
        return meanHashrateDiff;
    }

    public void setMeanHashrateDiff(String meanHashrateDiff) {
        this.meanHashrateDiff = meanHashrateDiff;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields quoted, so an unset field shows as 'null'.
        return "MinerFilterModel{" +
                "pool='" + pool + '\'' +
                ", currency='" + currency + '\'' +
                ", miner='" + miner + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", direction='" + direction + '\'' +
                ", only='" + only + '\'' +
                ", showDisabled='" + showDisabled + '\'' +
                ", invalidRateSymbol='" + invalidRateSymbol + '\'' +
                ", invalidRate='" + invalidRate + '\'' +
                ", staleRateSymbol='" + staleRateSymbol + '\'' +
                ", staleRate='" + staleRate + '\'' +
                ", meanHashrateDiffSymbol='" + meanHashrateDiffSymbol + '\'' +
                ", meanHashrateDiff='" + meanHashrateDiff + '\'' +
                ", worker='" + worker + '\'' +
                '}';
    }
}
