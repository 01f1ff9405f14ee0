// Stand-in for the KF5 customer-service SDK's Attachment (library not served by any registry): a
// file attached to a ticket comment, its name and the URL or local path of its content.
package com.kf5.sdk.helpcenter.entity;

public class Attachment {

    private String name;
    private String content_url;

    public Attachment(String name, String contentUrl) {
        this.name = name;
        this.content_url = contentUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent_url() {
        return content_url;
    }
}
