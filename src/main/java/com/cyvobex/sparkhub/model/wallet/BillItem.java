package com.cyvobex.sparkhub.model.wallet;

/**
 * One cloud-wallet bill. bizType is the kind (MINING_INCOME, WITHDRAW, RED_POCKET ...), status its
 * state (SUCCESS, FAILED, CANCEL ...), value the amount as text.
 */
public class BillItem {

    private String id;
    private String time;
    private String status;
    private String bizType;
    private String value;
    private String currency;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getBizType() {
        return bizType;
    }

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "BillItem{" +
                "id='" + id + '\'' +
                ", time='" + time + '\'' +
                ", status='" + status + '\'' +
                ", bizType='" + bizType + '\'' +
                ", value='" + value + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
