package com.cyvobex.sparkhub.model.config;

/**
 * How a wallet bill type is shown: its name and its sign ("+" or "-").
 */
public class ConfigBillStatus {

    private String direction;
    private String name;

    public String getDirection() {
        return direction;
    }

    public String getName() {
        return name;
    }
}
