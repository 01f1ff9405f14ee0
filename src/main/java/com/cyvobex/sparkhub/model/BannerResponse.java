/*
 * Wraps the banner items decoded from a components array; the list stays null when that key is
 * absent.
 */
package com.cyvobex.sparkhub.model;

import java.util.List;

public class BannerResponse {
    private List<BannerItem> components;

    public List<BannerItem> getComponents() {
        return components;
    }

    public void setComponents(List<BannerItem> components) {
        this.components = components;
    }

    @Override
    public String toString() {
        return "BannerResponse{" +
                "components=" + components +
                '}';
    }
}
