package com.cyvobex.sparkhub.model.help;

/**
 * One help-centre article or announcement. promoted ones are marked in the list.
 */
public class HelpCenterItem {

    private String id;
    private String title;
    private boolean promoted;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPromoted() {
        return promoted;
    }

    @Override
    public String toString() {
        return "HelpCenterItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", promoted=" + promoted +
                '}';
    }
}
