package com.cyvobex.sparkhub.model.profit;

/**
 * One day of the income chart. Every value is text and parsed by the chart; the _value parts split
 * the amount into block, uncle, fee and MEV rewards.
 */
public class ProfitDayItemModel {

    private String date;
    private String amount;
    private String meanAmount;
    private String blkR_value;
    private String uclR_value;
    private String feeR_value;
    private String mevR_value;

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getMeanAmount() {
        return meanAmount;
    }

    public String getBlkR_value() {
        return blkR_value;
    }

    public String getUclR_value() {
        return uclR_value;
    }

    public String getFeeR_value() {
        return feeR_value;
    }

    public String getMevR_value() {
        return mevR_value;
    }

    @Override
    public String toString() {
        return "ProfitDayItemModel{" +
                "date='" + date + '\'' +
                ", amount='" + amount + '\'' +
                ", meanAmount='" + meanAmount + '\'' +
                ", blkR_value='" + blkR_value + '\'' +
                ", uclR_value='" + uclR_value + '\'' +
                ", feeR_value='" + feeR_value + '\'' +
                ", mevR_value='" + mevR_value + '\'' +
                '}';
    }
}
