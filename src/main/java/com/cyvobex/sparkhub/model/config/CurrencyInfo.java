/*
 * Holds the descriptive record for one currency: names, texts and links, mining parameters, and
 * tips. Most fields are strings, and the tips are two lists of CurrencyTips. Localized text is
 * kept in pairs ending in _zh/_en or Zh/En; nothing here chooses between the members of a pair,
 * and each has its own getter. Every member is a plain field with a getter and setter and no
 * checks, so any field missing from the input stays null.
 */
package com.cyvobex.sparkhub.model.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyInfo {

    /**
     * Most field names below use snake_case as written. With Gson's default naming, each one
     * matches a JSON key spelled the same way, so renaming a field breaks that mapping unless a
     * SerializedName is added.
     */
    private String currency;
    /**
     * The two names form a language pair, and each stays null on its own when absent from the
     * input.
     */
    private String name_zh;
    private String name_en;
    private String subTitle;
    private String addr;
    private String modal;
    /**
     * rate and limit are strings as well, so any numeric comparison on them needs parsing and a
     * null check first.
     */
    private String rate;
    private String limit;
    private String time;
    private String algo;
    private String nodes;
    private String homepage;
    private String explore;
    /**
     * daily_output, max_supply, block_time and block_reward are held as text. Any arithmetic on
     * them needs parsing first and must handle null or non-numeric strings.
     */
    private String daily_output;
    private String max_supply;
    private String block_time;
    private String block_reward;
    private String desc_zh;
    private String desc_en;
    /**
     * The clear dates are strings rather than date types; this class does no parsing or formatting
     * of them.
     */
    private String clear_date_zh;
    private String clear_date_en;
    private String soft_download;
    /**
     * This single tutorial field is separate from tutorialEn and tutorialZh below; setting one
     * does not change the others.
     */
    private String tutorial;
    /**
     * The annotations bind the tip lists to the JSON keys tips_en and tips_zh, while the Java
     * names stay camelCase.
     */
    @SerializedName("tips_en")
    private List<CurrencyTips> tipsEn;
    @SerializedName("tips_zh")
    private List<CurrencyTips> tipsZh;
    /**
     * Same mapping as for the tips: tutorial_en and tutorial_zh in the input land in tutorialEn
     * and tutorialZh.
     */
    @SerializedName("tutorial_en")
    private String tutorialEn;
    @SerializedName("tutorial_zh")
    private String tutorialZh;
    private String logo;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getModal() {
        return modal;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public String getExplore() {
        return explore;
    }

    public void setExplore(String explore) {
        this.explore = explore;
    }

    public String getDaily_output() {
        return daily_output;
    }

    public void setDaily_output(String daily_output) {
        this.daily_output = daily_output;
    }

    public String getMax_supply() {
        return max_supply;
    }

    public void setMax_supply(String max_supply) {
        this.max_supply = max_supply;
    }

    public String getBlock_time() {
        return block_time;
    }

    public void setBlock_time(String block_time) {
        this.block_time = block_time;
    }

    public String getBlock_reward() {
        return block_reward;
    }

    public void setBlock_reward(String block_reward) {
        this.block_reward = block_reward;
    }

    public String getDesc_zh() {
        return desc_zh;
    }

    public void setDesc_zh(String desc_zh) {
        this.desc_zh = desc_zh;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public String getClear_date_zh() {
        return clear_date_zh;
    }

    public void setClear_date_zh(String clear_date_zh) {
        this.clear_date_zh = clear_date_zh;
    }

    public String getClear_date_en() {
        return clear_date_en;
    }

    public void setClear_date_en(String clear_date_en) {
        this.clear_date_en = clear_date_en;
    }

    public String getSoft_download() {
        return soft_download;
    }

    public void setSoft_download(String soft_download) {
        this.soft_download = soft_download;
    }

    public String getTutorial() {
        return tutorial;
    }

    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Prints each string field from currency through tutorial, quoted. tipsEn, tipsZh, tutorialEn,
     * tutorialZh and logo do not appear in the text.
     */
    @Override
    public String toString() {
        return "CurrencyInfo{" +
                "currency='" + currency + '\'' +
                ", name_zh='" + name_zh + '\'' +
                ", name_en='" + name_en + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", addr='" + addr + '\'' +
                ", modal='" + modal + '\'' +
                ", rate='" + rate + '\'' +
                ", limit='" + limit + '\'' +
                ", time='" + time + '\'' +
                ", algo='" + algo + '\'' +
                ", nodes='" + nodes + '\'' +
                ", homepage='" + homepage + '\'' +
                ", explore='" + explore + '\'' +
                ", daily_output='" + daily_output + '\'' +
                ", max_supply='" + max_supply + '\'' +
                ", block_time='" + block_time + '\'' +
                ", block_reward='" + block_reward + '\'' +
                ", desc_zh='" + desc_zh + '\'' +
                ", desc_en='" + desc_en + '\'' +
                ", clear_date_zh='" + clear_date_zh + '\'' +
                ", clear_date_en='" + clear_date_en + '\'' +
                ", soft_download='" + soft_download + '\'' +
                ", tutorial='" + tutorial + '\'' +
                '}';
    }

    public String getTutorialEn() {
        return tutorialEn;
    }

    public void setTutorialEn(String tutorialEn) {
        this.tutorialEn = tutorialEn;
    }

    public String getTutorialZh() {
        return tutorialZh;
    }

    public void setTutorialZh(String tutorialZh) {
        this.tutorialZh = tutorialZh;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tips changes this object.
     * The result is null when the field was never set.
     */
    public List<CurrencyTips> getTipsZh() {
        return tipsZh;
    }

    public void setTipsZh(List<CurrencyTips> tipsZh) {
        this.tipsZh = tipsZh;
    }

    public List<CurrencyTips> getTipsEn() {
        return tipsEn;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * here too.
     */
    public void setTipsEn(List<CurrencyTips> tipsEn) {
        this.tipsEn = tipsEn;
    }
}
