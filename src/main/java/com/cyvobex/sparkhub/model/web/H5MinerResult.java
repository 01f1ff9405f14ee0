package com.cyvobex.sparkhub.model.web;

/**
 * Message of a web page asking the app to show a miner: data names the currency and either a
 * wallet or an account (miner), and segment the tab ("data", "rigs", "income" or "farm").
 */
public class H5MinerResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String wallet;
        private String currency;
        private String miner;
        private String segment;

        public String getWallet() {
            return wallet;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMiner() {
            return miner;
        }

        public String getSegment() {
            return segment;
        }
    }
}
