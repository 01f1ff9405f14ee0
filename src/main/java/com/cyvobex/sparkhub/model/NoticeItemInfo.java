/*
 * Read-only record of one notice. Its six strings have getters but no setters, and any field left
 * unset stays null.
 */
package com.cyvobex.sparkhub.model;

/**
 * One notice of the notice config. description_en is the English text, updatedAt tells a
 * notice already seen from a new one.
 */
public class NoticeItemInfo {

    private String domain;
    private String title;
    private String url;
    private String description;
    /**
     * The underscore name matches the getter getDescription_en.
     */
    private String description_en;
    /**
     * Kept as text, so notices are compared by their exact updatedAt string, not parsed as dates.
     */
    private String updatedAt;

    public String getDomain() {
        return domain;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String toString() {
        // Every field is quoted, so an absent one prints as 'null'.
        return "NoticeItemInfo{" +
                "domain='" + domain + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", description_en='" + description_en + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
