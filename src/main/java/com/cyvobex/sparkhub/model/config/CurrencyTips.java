package com.cyvobex.sparkhub.model.config;

/**
 * One tip of a currency's income explanation.
 */
public class CurrencyTips {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
