package com.cyvobex.sparkhub.model;

/**
 * Answer of the exchange-binding calls (check, bind, unbind), which do not use the code/data
 * envelope. obj is whether the exchange account is bound.
 */
public class BeamTransferMoneyModel {

    private boolean success;
    private String detailMessage;
    private boolean obj;

    public boolean isSuccess() {
        return success;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public boolean isObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "BeamTransferMoneyModel{" +
                "success=" + success +
                ", detailMessage='" + detailMessage + '\'' +
                ", obj=" + obj +
                '}';
    }
}
