/*
 * Holds one help-centre section's id and title. No constructor or setter assigns the fields, so
 * they stay null unless filled from outside.
 */
package com.cyvobex.sparkhub.model.help;

/**
 * One section (forum) of the help centre.
 */
public class HelpCenterSectionModel {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "HelpCenterSectionModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
