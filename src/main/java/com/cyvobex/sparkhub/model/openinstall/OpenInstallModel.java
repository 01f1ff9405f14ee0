package com.cyvobex.sparkhub.model.openinstall;

/**
 * The parameters an install or wake-up link carries: which miner to open and on which tab.
 */
public class OpenInstallModel {

    private String segment;
    private String currency;
    private String miner;

    public String getSegment() {
        return segment;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMiner() {
        return miner;
    }

    @Override
    public String toString() {
        return "OpenInstallModel{" +
                "segment='" + segment + '\'' +
                ", currency='" + currency + '\'' +
                ", miner='" + miner + '\'' +
                '}';
    }
}
