// Stand-in for the KF5 customer-service SDK's CheckItem (library not served by any registry): a
// label that can be chosen in a single-choice list.
package com.kf5.sdk.ticket.entity;

public class CheckItem {

    private final String content;
    private boolean selected;

    public CheckItem(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
