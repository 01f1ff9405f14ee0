/*
 * Holds one snapshot of pool and network statistics. Hashrates and difficulty are strings; income,
 * price and change values are doubles; counts of blocks, miners and workers are ints; market
 * values are longs; and rank is an int. Each field has a plain getter and setter with no checks or
 * derived values, so changing one field never updates another.
 */
package com.cyvobex.sparkhub.model.config;

public class PoolDataBaseInfo {
    private String poolHashrate;
    private double income;
    private double meanIncome24h;
    private String incomeHashrate;
    /**
     * Counts use int, so values above 2,147,483,647 cannot be stored, and an unset count reads 0.
     */
    private int blocks;
    private int miners;
    private int workers;
    private String networkHashrate;
    private String difficulty;
    /**
     * Each *Diff double sits next to the value it is named after but is stored separately; nothing
     * here computes it from that value.
     */
    private double difficultyDiff;
    private double hashrateDiff;
    private double usd;
    private double usdDiff;
    private double cny;
    private double cnyDiff;
    /**
     * Market values are whole numbers held in long, so no fractional part is kept. An int would
     * overflow past about 2.1 billion, while a long reaches about 9.2 quintillion.
     */
    private long usdMarketValue;
    private long cnyMarketValue;
    /**
     * rank defaults to 0 when unset, so a caller must not read 0 as a real position.
     */
    private int rank;

    public String getPoolHashrate() {
        return poolHashrate;
    }

    public void setPoolHashrate(String poolHashrate) {
        this.poolHashrate = poolHashrate;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getMeanIncome24h() {
        return meanIncome24h;
    }

    public void setMeanIncome24h(double meanIncome24h) {
        this.meanIncome24h = meanIncome24h;
    }

    public String getIncomeHashrate() {
        return incomeHashrate;
    }

    public void setIncomeHashrate(String incomeHashrate) {
        this.incomeHashrate = incomeHashrate;
    }

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    public int getMiners() {
        return miners;
    }

    public void setMiners(int miners) {
        this.miners = miners;
    }

    public int getWorkers() {
        return workers;
    }

    public void setWorkers(int workers) {
        this.workers = workers;
    }

    public String getNetworkHashrate() {
        return networkHashrate;
    }

    public void setNetworkHashrate(String networkHashrate) {
        this.networkHashrate = networkHashrate;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public double getDifficultyDiff() {
        return difficultyDiff;
    }

    public void setDifficultyDiff(double difficultyDiff) {
        this.difficultyDiff = difficultyDiff;
    }

    public double getHashrateDiff() {
        return hashrateDiff;
    }

    public void setHashrateDiff(double hashrateDiff) {
        this.hashrateDiff = hashrateDiff;
    }

    public double getUsd() {
        return usd;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    public double getUsdDiff() {
        return usdDiff;
    }

    public void setUsdDiff(double usdDiff) {
        this.usdDiff = usdDiff;
    }

    public double getCny() {
        return cny;
    }

    public void setCny(double cny) {
        this.cny = cny;
    }

    public double getCnyDiff() {
        return cnyDiff;
    }

    public void setCnyDiff(double cnyDiff) {
        this.cnyDiff = cnyDiff;
    }

    public long getUsdMarketValue() {
        return usdMarketValue;
    }

    public void setUsdMarketValue(long usdMarketValue) {
        this.usdMarketValue = usdMarketValue;
    }

    public long getCnyMarketValue() {
        return cnyMarketValue;
    }

    public void setCnyMarketValue(long cnyMarketValue) {
        this.cnyMarketValue = cnyMarketValue;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
