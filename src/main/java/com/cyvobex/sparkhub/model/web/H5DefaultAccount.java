package com.cyvobex.sparkhub.model.web;

/**
 * Message of the default-account page: the account the user made the default one.
 */
public class H5DefaultAccount {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String accountName;

        public String getAccountName() {
            return accountName;
        }
    }
}
