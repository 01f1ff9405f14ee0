/*
 * Carries one currency's display and unit settings as eight strings and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * the two lists must always change together. The setters allow edits after an instance has been
 * rebuilt from a parcel.
 */
package com.cyvobex.sparkhub.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigCurrencyItem implements Parcelable {
    private String currency;
    private String icon;
    private String incomeUnit;
    private String baseUnit;
    private String incomeDiff;
    private String incomeCalUnit;
    private String validator;
    private String currencyBgImg;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Every field is a string and
     * nothing type-checks the stream, so swapping two reads would silently put, for example, the
     * icon value into currency.
     */
    protected ConfigCurrencyItem(Parcel in) {
        currency = in.readString();
        icon = in.readString();
        incomeUnit = in.readString();
        baseUnit = in.readString();
        incomeDiff = in.readString();
        incomeCalUnit = in.readString();
        validator = in.readString();
        currencyBgImg = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild instances; without it,
     * unparceling a ConfigCurrencyItem fails at run time.
     */
    public static final Creator<ConfigCurrencyItem> CREATOR = new Creator<ConfigCurrencyItem>() {
        @Override
        public ConfigCurrencyItem createFromParcel(Parcel in) {
            return new ConfigCurrencyItem(in);
        }

        @Override
        public ConfigCurrencyItem[] newArray(int size) {
            return new ConfigCurrencyItem[size];
        }
    };

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIncomeUnit() {
        return incomeUnit;
    }

    public void setIncomeUnit(String incomeUnit) {
        this.incomeUnit = incomeUnit;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public String getIncomeDiff() {
        return incomeDiff;
    }

    public void setIncomeDiff(String incomeDiff) {
        this.incomeDiff = incomeDiff;
    }

    public String getIncomeCalUnit() {
        return incomeCalUnit;
    }

    public void setIncomeCalUnit(String incomeCalUnit) {
        this.incomeCalUnit = incomeCalUnit;
    }

    public String getValidator() {
        return validator;
    }

    public void setValidator(String validator) {
        this.validator = validator;
    }

    public String getCurrencyBgImg() {
        return currencyBgImg;
    }

    public void setCurrencyBgImg(String currencyBgImg) {
        this.currencyBgImg = currencyBgImg;
    }

    /**
     * Zero states that the parcel holds no file descriptors, which matches because only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written as a string, null included, in the order the Parcel
     * constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency);
        dest.writeString(icon);
        dest.writeString(incomeUnit);
        dest.writeString(baseUnit);
        dest.writeString(incomeDiff);
        dest.writeString(incomeCalUnit);
        dest.writeString(validator);
        dest.writeString(currencyBgImg);
    }

    @Override
    public String toString() {
        return "ConfigCurrencyItem{" +
                "currency='" + currency + '\'' +
                ", icon='" + icon + '\'' +
                ", incomeUnit='" + incomeUnit + '\'' +
                ", baseUnit='" + baseUnit + '\'' +
                ", incomeDiff='" + incomeDiff + '\'' +
                ", incomeCalUnit='" + incomeCalUnit + '\'' +
                ", validator='" + validator + '\'' +
                ", currencyBgImg='" + currencyBgImg + '\'' +
                '}';
    }
}
