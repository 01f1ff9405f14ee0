/*
 * Holds the figures for one miner type entry, with the four daily values as doubles so they can be
 * used in arithmetic directly, plus closeCurrencyPrice. The name, code, URL and hashrate data stay
 * strings. There is no constructor or toString beyond the defaults, so a new instance has null
 * strings and 0.0 in every double until the setters run.
 */
package com.cyvobex.sparkhub.model.config;

public class CurrencyMinerTypeItemModel {
    private String name;
    private String hashrate_unit_str;
    private String hashrate_unit_value;
    private String hashrate;
    private String currency_code;
    private String power;
    private String url;
    /**
     * An unset double reads 0.0, the same as a real zero, so a caller cannot tell a missing daily
     * value from an actual 0.0 by its value alone.
     */
    private double dayElectrovalence;
    private double dayIncome;
    private double electrovalencePercent;
    private double dayRealIncome;

    /**
     * closeCurrencyPrice has no counterpart in CurrencyMinerTypeItemInfo, so filling this class
     * from that one leaves it at 0.0 unless it is set separately.
     */
    private double closeCurrencyPrice;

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

    public double getDayElectrovalence() {
        return dayElectrovalence;
    }

    public void setDayElectrovalence(double dayElectrovalence) {
        this.dayElectrovalence = dayElectrovalence;
    }

    public double getDayIncome() {
        return dayIncome;
    }

    public void setDayIncome(double dayIncome) {
        this.dayIncome = dayIncome;
    }

    public double getDayRealIncome() {
        return dayRealIncome;
    }

    public void setDayRealIncome(double dayRealIncome) {
        this.dayRealIncome = dayRealIncome;
    }

    public double getElectrovalencePercent() {
        return electrovalencePercent;
    }

    public void setElectrovalencePercent(double electrovalencePercent) {
        this.electrovalencePercent = electrovalencePercent;
    }

    /**
     * Nothing links this price to the other fields; changing it does not recompute any daily
     * value.
     */
    public double getCloseCurrencyPrice() {
        return closeCurrencyPrice;
    }

    public void setCloseCurrencyPrice(double closeCurrencyPrice) {
        this.closeCurrencyPrice = closeCurrencyPrice;
    }
}
