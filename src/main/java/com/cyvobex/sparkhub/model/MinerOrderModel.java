package com.cyvobex.sparkhub.model;

import java.io.Serializable;

/**
 * The worker list's sort order: orderValue indexes Constant.MINER_ORDER_BY, direction is "asc" or
 * "desc". It is stored Base64-encoded with Java serialization.
 */
public class MinerOrderModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int orderValue;
    private String direction;

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
