package com.cyvobex.sparkhub.model;

/**
 * Answer of the three login calls: the session token the app then sends as x-sp-auth-token.
 */
public class LoginResult {

    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "authToken='" + authToken + '\'' +
                '}';
    }
}
