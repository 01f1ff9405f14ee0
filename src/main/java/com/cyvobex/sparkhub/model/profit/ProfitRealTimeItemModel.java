/*
 * Carries a point's time, amount and mean amount, read only through getters; nothing here assigns
 * the fields, so each stays null unless filled from outside.
 */
package com.cyvobex.sparkhub.model.profit;

/**
 * One point of the real-time income chart; values are text.
 */
public class ProfitRealTimeItemModel {

    private String time;
    private String amount;
    private String meanAmount;

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getMeanAmount() {
        return meanAmount;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes.
        return "ProfitRealTimeItemModel{" +
                "time='" + time + '\'' +
                ", amount='" + amount + '\'' +
                ", meanAmount='" + meanAmount + '\'' +
                '}';
    }
}
