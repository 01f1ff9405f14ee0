package com.cyvobex.sparkhub.model;

/**
 * One fiat currency: its code, its symbol and how many units of it one US dollar buys (as text).
 */
public class CurrencyExchangeRate {

    private String fiatCurrency;
    private String symbol;
    private String usdRate;

    public String getFiatCurrency() {
        return fiatCurrency;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUsdRate() {
        return usdRate;
    }

    @Override
    public String toString() {
        return "CurrencyExchangeRate{" +
                "fiatCurrency='" + fiatCurrency + '\'' +
                ", symbol='" + symbol + '\'' +
                ", usdRate='" + usdRate + '\'' +
                '}';
    }
}
