/*
 * Read-only record of a followed wallet. No constructor or setter assigns its four fields, so each
 * one stays at its default (0 or null) unless it is filled from outside the class.
 */
package com.cyvobex.sparkhub.model;

/**
 * A followed wallet (anonymous miner). name is the user's remark for it.
 */
public class AnonymousAttentionAccountInfo {

    private int id;
    private String currency;
    private String wallet;
    private String name;

    public int getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getWallet() {
        return wallet;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The strings are quoted, so a missing name prints as name='null'.
        return "AnonymousAttentionAccountInfo{" +
                "id=" + id +
                ", currency='" + currency + '\'' +
                ", wallet='" + wallet + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
