package com.cyvobex.sparkhub.model;

/**
 * One banner of the discover page: its image and the page it opens.
 */
public class BannerItem {

    private String cover;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "BannerItem{" +
                "cover='" + cover + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
