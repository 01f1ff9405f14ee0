// Stand-in for Umeng push's UMessage (com.umeng.message.entity.UMessage): a pushed message, with
// the fields the app reads. No push service here: a test hands the app its messages.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String after_open;
    public String url;
    public int builder_id;
    public Map<String, String> extra;

    @Override
    public String toString() {
        return "UMessage{title=" + title + ", text=" + text + ", after_open=" + after_open
                + ", url=" + url + ", custom=" + custom + ", builder_id=" + builder_id
                + ", extra=" + extra + "}";
    }
}
