package com.cyvobex.sparkhub.model.web;

/**
 * Message of the register, forget-password and change-password pages: res is the server's answer,
 * whose data carries the new session token when code is 200.
 */
public class H5Register {

    private Res res;

    public Res getRes() {
        return res;
    }

    public static class Res {
        private int code;
        private Data data;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        private String authToken;

        public String getAuthToken() {
            return authToken;
        }
    }
}
