// Stand-in for the KF5 customer-service SDK's UserField (library not served by any registry): one
// named attribute of a ticket.
package com.kf5.sdk.ticket.entity;

public class UserField {

    private final String name;
    private final String value;

    public UserField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
