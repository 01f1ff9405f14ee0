package com.cyvobex.sparkhub.model.web;

/**
 * Message asking the app to open a transaction in a block explorer: data is the page to open.
 */
public class H5InOper {

    private String data;

    public String getData() {
        return data;
    }
}
