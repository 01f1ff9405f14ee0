/*
 * Carries one currency's pool statistics and fiat prices, decoded from JSON by field name and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same fifteen fields in the same order, which lets a copy rebuild correctly. Hashrates
 * are strings, while income, prices and difficulty are doubles.
 */
package com.cyvobex.sparkhub.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrencyPriceModel implements Parcelable {

    private String pool;
    private String currency;
    /**
     * Doubles and ints missing from the JSON stay at 0, so a zero here may mean either absent or a
     * real zero.
     */
    private double income;
    private double meanIncome24h;
    /**
     * incomeHashrate, hashrate and networkHashrate are kept as received text; no unit parsing or
     * conversion happens in this class.
     */
    private String incomeHashrate;
    private int blocks;
    private String hashrate;
    private int miners;
    private int workers;
    /**
     * usd and cny are stored side by side with their own diff fields; nothing here converts one
     * currency into the other.
     */
    private double usd;
    private double usdDiff;
    private double cny;
    private double cnyDiff;
    private String networkHashrate;
    private double diff;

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

    public String getHashrate() {
        return hashrate;
    }

    public void setHashrate(String hashrate) {
        this.hashrate = hashrate;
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

    public String getNetworkHashrate() {
        return networkHashrate;
    }

    public void setNetworkHashrate(String networkHashrate) {
        this.networkHashrate = networkHashrate;
    }

    public double getDiff() {
        return diff;
    }

    public void setDiff(double diff) {
        this.diff = diff;
    }

    @Override
    public String toString() {
        return "CurrencyPriceModel{" +
                "pool='" + pool + '\'' +
                ", currency='" + currency + '\'' +
                ", income=" + income +
                ", meanIncome24h=" + meanIncome24h +
                ", incomeHashrate='" + incomeHashrate + '\'' +
                ", blocks=" + blocks +
                ", hashrate='" + hashrate + '\'' +
                ", miners=" + miners +
                ", workers=" + workers +
                ", usd=" + usd +
                ", usdDiff=" + usdDiff +
                ", cny=" + cny +
                ", cnyDiff=" + cnyDiff +
                ", networkHashrate='" + networkHashrate + '\'' +
                ", diff=" + diff +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pool);
        dest.writeString(this.currency);
        dest.writeDouble(this.income);
        dest.writeDouble(this.meanIncome24h);
        dest.writeString(this.incomeHashrate);
        // blocks, miners and workers go out as ints and must be read back with readInt at the same
        // positions.
        dest.writeInt(this.blocks);
        dest.writeString(this.hashrate);
        dest.writeInt(this.miners);
        dest.writeInt(this.workers);
        dest.writeDouble(this.usd);
        dest.writeDouble(this.usdDiff);
        dest.writeDouble(this.cny);
        dest.writeDouble(this.cnyDiff);
        dest.writeString(this.networkHashrate);
        dest.writeDouble(this.diff);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor. This one
     * restores plain new CurrencyPriceModel() calls and the normal constructor path for Gson.
     */
    public CurrencyPriceModel() {
    }

    /**
     * Reads must follow writeToParcel exactly. If a double were written after currency but not
     * read here, readDouble for income would pick up that value and every later field would shift
     * by one.
     */
    protected CurrencyPriceModel(Parcel in) {
        // A null string written by writeString comes back as null, so absent text fields survive
        // the round trip.
        this.pool = in.readString();
        this.currency = in.readString();
        this.income = in.readDouble();
        this.meanIncome24h = in.readDouble();
        this.incomeHashrate = in.readString();
        this.blocks = in.readInt();
        this.hashrate = in.readString();
        this.miners = in.readInt();
        this.workers = in.readInt();
        this.usd = in.readDouble();
        this.usdDiff = in.readDouble();
        this.cny = in.readDouble();
        this.cnyDiff = in.readDouble();
        this.networkHashrate = in.readString();
        this.diff = in.readDouble();
    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the object, so
     * both its name and its modifiers must stay.
     */
    public static final Parcelable.Creator<CurrencyPriceModel> CREATOR = new Parcelable.Creator<CurrencyPriceModel>() {
        @Override
        public CurrencyPriceModel createFromParcel(Parcel source) {
            return new CurrencyPriceModel(source);
        }

        @Override
        public CurrencyPriceModel[] newArray(int size) {
            // Returns an array of the requested size with all slots null; Parcel fills it when
            // reading arrays of this type.
            return new CurrencyPriceModel[size];
        }
    };
}
