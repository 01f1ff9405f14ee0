/*
 * Holds one data point of a currency chart: difficulty, hashrate, income hashrate and time as
 * strings, and income, usd and cny as doubles, all behind plain getters and setters. Unset strings
 * stay null while unset doubles read as 0.0, so a real zero cannot be told apart from a missing
 * value.
 */
package com.cyvobex.sparkhub.model.config;

public class CurrencyDetailChartItem {
    private String difficulty;
    private String hashrate;
    private double income;
    private String incomeHashrate;
    private double usd;
    private double cny;
    private String time;

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getHashrate() {
        return hashrate;
    }

    public void setHashrate(String hashrate) {
        this.hashrate = hashrate;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getIncomeHashrate() {
        return incomeHashrate;
    }

    public void setIncomeHashrate(String incomeHashrate) {
        this.incomeHashrate = incomeHashrate;
    }

    public double getUsd() {
        return usd;
    }

    public void setUsd(double usd) {
        this.usd = usd;
    }

    public double getCny() {
        return cny;
    }

    public void setCny(double cny) {
        this.cny = cny;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Quotes the string fields and prints the doubles bare, so a null string appears as
     * difficulty='null' and an unset number as 0.0.
     */
    @Override
    public String toString() {
        return "CurrencyDetailChartItem{" +
                "difficulty='" + difficulty + '\'' +
                ", hashrate='" + hashrate + '\'' +
                ", income=" + income +
                ", incomeHashrate='" + incomeHashrate + '\'' +
                ", usd=" + usd +
                ", cny=" + cny +
                ", time='" + time + '\'' +
                '}';
    }
}
