package com.cyvobex.sparkhub.model;

/**
 * There is no toString override, so it prints as its class name and hash code. Keys missing from
 * the JSON leave both fields null.
 */
public class MinerBean {

        private String currency;
        private String miner;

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

}
