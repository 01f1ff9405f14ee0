package com.cyvobex.sparkhub.model;

/**
 * id is a String. Gson accepts a JSON number for a String field, so a numeric id such as 12 is
 * read as "12".
 */
public class DefaultAccountInfo {

    private String id;
    private String defaultAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    @Override
    public String toString() {
        return "DefaultAccountInfo{" +
                "id='" + id + '\'' +
                ", defaultAccount='" + defaultAccount + '\'' +
                '}';
    }
}
