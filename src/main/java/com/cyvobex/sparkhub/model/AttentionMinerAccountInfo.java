/*
 * Read-only record of an observed account. No constructor or setter assigns its seven fields, so
 * each one keeps its default (0 or null) until it is filled from outside. A status left at 0
 * therefore reads the same as an account that is waiting for confirmation.
 */
package com.cyvobex.sparkhub.model;

/**
 * An account the user observes. status is the ObserveAccountStatus ordinal: 0 waiting for the
 * owner to confirm, 1 accepted, 2 rejected.
 */
public class AttentionMinerAccountInfo {

    private int id;
    private String accountName;
    private String memo;
    private String imgUrl;
    private String ownerNick;
    private String ownerEmail;
    private int status;

    public int getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getMemo() {
        return memo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOwnerNick() {
        return ownerNick;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    /**
     * Returns the raw int with no range check; a value outside 0 to 2 is passed through unchanged.
     */
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Strings are quoted, so an absent memo prints as memo='null'.
        return "AttentionMinerAccountInfo{" +
                "id=" + id +
                ", accountName='" + accountName + '\'' +
                ", memo='" + memo + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", ownerNick='" + ownerNick + '\'' +
                ", ownerEmail='" + ownerEmail + '\'' +
                ", status=" + status +
                '}';
    }
}
