/*
 * Describes one farm record: identifying fields, electricity price, income values, a currency
 * price and a list of worker entries. Apart from the int id, every value, including prices and
 * income, is a string. Callers therefore parse numbers themselves and must handle null or
 * non-numeric text.
 */
package com.cyvobex.sparkhub.model;

import java.util.List;

public class MinerFactoryDetailModel {

    /**
     * An int here, while FarmWorkersBean keeps its id as a string; a missing key leaves this at 0.
     */
    private int id;
    private String currency;
    private String name;
    private String fiatCurrency;
    /**
     * Kept as text, so no rounding is applied when the value is stored or printed.
     */
    private String elecPrice;
    private String miner;
    private String memo;
    /**
     * income, meanIncome24h and incomeHashrate are strings here even though CurrencyPriceModel
     * holds the same-named values as doubles, so the two types cannot be assigned across without
     * parsing.
     */
    private String income;
    private String meanIncome24h;
    private String incomeHashrate;
    /**
     * Stored as received; nothing here multiplies it with income or elecPrice.
     */
    private String currencyUsd;
    /**
     * Null when the farmWorkers key is missing, so callers check before iterating or counting
     * workers.
     */
    private List<FarmWorkersBean> farmWorkers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFiatCurrency() {
        return fiatCurrency;
    }

    public void setFiatCurrency(String fiatCurrency) {
        this.fiatCurrency = fiatCurrency;
    }

    public String getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    public String getMiner() {
        return miner;
    }

    public void setMiner(String miner) {
        this.miner = miner;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMeanIncome24h() {
        return meanIncome24h;
    }

    public void setMeanIncome24h(String meanIncome24h) {
        this.meanIncome24h = meanIncome24h;
    }

    public String getIncomeHashrate() {
        return incomeHashrate;
    }

    public void setIncomeHashrate(String incomeHashrate) {
        this.incomeHashrate = incomeHashrate;
    }

    public String getCurrencyUsd() {
        return currencyUsd;
    }

    public void setCurrencyUsd(String currencyUsd) {
        this.currencyUsd = currencyUsd;
    }

    public List<FarmWorkersBean> getFarmWorkers() {
        return farmWorkers;
    }

    public void setFarmWorkers(List<FarmWorkersBean> farmWorkers) {
        this.farmWorkers = farmWorkers;
    }

    @Override
    public String toString() {
        // Prints each worker through FarmWorkersBean.toString, so the whole nested list appears in
        // one string.
        return "MinerFactoryDetailModel{" +
                "id=" + id +
                ", currency='" + currency + '\'' +
                ", name='" + name + '\'' +
                ", fiatCurrency='" + fiatCurrency + '\'' +
                ", elecPrice='" + elecPrice + '\'' +
                ", miner='" + miner + '\'' +
                ", memo='" + memo + '\'' +
                ", income='" + income + '\'' +
                ", meanIncome24h='" + meanIncome24h + '\'' +
                ", incomeHashrate='" + incomeHashrate + '\'' +
                ", currencyUsd='" + currencyUsd + '\'' +
                ", farmWorkers=" + farmWorkers +
                '}';
    }

    /**
     * Static so instances can be created without an enclosing MinerFactoryDetailModel, which
     * reflective JSON decoding of list elements needs.
     */
    public static class FarmWorkersBean {

        /**
         * A string here, unlike the outer int id, so values are compared as text rather than
         * numerically.
         */
        private String id;
        private String name;
        private String hashrate;
        /**
         * power, amount, fees and price are all strings; this class computes no totals or costs
         * from them.
         */
        private String power;
        private String amount;
        private String fees;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHashrate() {
            return hashrate;
        }

        public void setHashrate(String hashrate) {
            this.hashrate = hashrate;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFees() {
            return fees;
        }

        public void setFees(String fees) {
            this.fees = fees;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public String toString() {
            // Every value is printed quoted, so a null name appears as name='null'.
            return "FarmWorkersBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", hashrate='" + hashrate + '\'' +
                    ", power='" + power + '\'' +
                    ", amount='" + amount + '\'' +
                    ", fees='" + fees + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }
    }
}
