/*
 * Wraps a single list of notice items under the name components, with a getter, a setter and a
 * toString that prints the list.
 */
package com.cyvobex.sparkhub.model;

import java.util.List;

public class NoticeListModel {
    /**
     * Starts as null; the setter stores the caller's list reference itself, so later changes to
     * that list show through here.
     */
    private List<NoticeItemInfo> components;

    public List<NoticeItemInfo> getComponents() {
        return components;
    }

    public void setComponents(List<NoticeItemInfo> components) {
        this.components = components;
    }

    @Override
    public String toString() {
        return "NoticeListModel{" +
                "components=" + components +
                '}';
    }
}
