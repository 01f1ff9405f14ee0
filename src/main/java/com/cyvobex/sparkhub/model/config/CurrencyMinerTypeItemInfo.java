/*
 * Holds the figures for one miner type entry as eleven strings, including those named after daily
 * income, electricity cost and their percentage, so any numeric use needs parsing.
 * CurrencyMinerTypeItemModel in the same package uses the same names but stores those four daily
 * figures as doubles and adds closeCurrencyPrice. Neither class converts one into the other.
 */
package com.cyvobex.sparkhub.model.config;

public class CurrencyMinerTypeItemInfo {
    private String name;
    /**
     * Hashrate data is kept as three separate strings, the two unit fields and hashrate itself,
     * and nothing here combines them.
     */
    private String hashrate_unit_str;
    private String hashrate_unit_value;
    private String hashrate;
    private String power;
    /**
     * url is kept as plain text and is not validated or parsed here.
     */
    private String url;
    private String currency_code;
    private String dayElectrovalence;
    /**
     * Strings keep the daily figures exactly as set. A null or empty value reaches callers
     * unchanged, with no default of zero.
     */
    private String dayIncome;
    private String electrovalencePercent;
    private String dayRealIncome;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHashrate_unit_str() {
        return hashrate_unit_str;
    }

    public void setHashrate_unit_str(String hashrate_unit_str) {
        this.hashrate_unit_str = hashrate_unit_str;
    }

    public String getHashrate_unit_value() {
        return hashrate_unit_value;
    }

    public void setHashrate_unit_value(String hashrate_unit_value) {
        this.hashrate_unit_value = hashrate_unit_value;
    }

    public String getHashrate() {
        return hashrate;
    }

    public void setHashrate(String hashrate) {
        this.hashrate = hashrate;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDayElectrovalence() {
        return dayElectrovalence;
    }

    public void setDayElectrovalence(String dayElectrovalence) {
        this.dayElectrovalence = dayElectrovalence;
    }

    public String getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(String dayIncome) {
        this.dayIncome = dayIncome;
    }

    public String getDayRealIncome() {
        return dayRealIncome;
    }

    public void setDayRealIncome(String dayRealIncome) {
        this.dayRealIncome = dayRealIncome;
    }

    public String getElectrovalencePercent() {
        return electrovalencePercent;
    }

    public void setElectrovalencePercent(String electrovalencePercent) {
        this.electrovalencePercent = electrovalencePercent;
    }
}
