// Stand-in for the KF5 customer-service SDK's Upload (library not served by any registry): the
// file of an upload chat message. Its type is the file's extension.
package com.kf5.sdk.im.entity;

public class Upload {

    private String name;
    private String type;
    private String url;

    public Upload(String name, String type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
