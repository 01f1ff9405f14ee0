/*
 * Holds banner content in three language variants. Each is a separate BannerResponse decoded from
 * its own JSON key.
 */
package com.cyvobex.sparkhub.model;

import com.google.gson.annotations.SerializedName;

public class BannerModel {

    /**
     * A Java field name cannot contain a hyphen, so SerializedName maps the key banner_zh-Hans
     * onto banner_zhHans.
     */
    @SerializedName("banner_zh-Hans")
    private BannerResponse banner_zhHans;
    private BannerResponse banner_en;
    /**
     * Decoded from the key banner_zh, separate from the zh-Hans entry; neither field falls back to
     * the other when null.
     */
    private BannerResponse banner_zh;

    public BannerResponse getBanner_zhHans() {
        return banner_zhHans;
    }

    public void setBanner_zhHans(BannerResponse banner_zhHans) {
        this.banner_zhHans = banner_zhHans;
    }

    public BannerResponse getBanner_en() {
        return banner_en;
    }

    public void setBanner_en(BannerResponse banner_en) {
        this.banner_en = banner_en;
    }

    public BannerResponse getBanner_zh() {
        return banner_zh;
    }

    public void setBanner_zh(BannerResponse banner_zh) {
        this.banner_zh = banner_zh;
    }

    @Override
    public String toString() {
        return "BannerModel{" +
                "banner_zhHans=" + banner_zhHans +
                ", banner_en=" + banner_en +
                ", banner_zh=" + banner_zh +
                '}';
    }
}
