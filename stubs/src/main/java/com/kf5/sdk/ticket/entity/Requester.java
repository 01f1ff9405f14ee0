// Stand-in for the KF5 customer-service SDK's Requester (library not served by any registry): a
// ticket as the requester sees it. Times are seconds since the epoch; status indexes the
// kf5_ticket_status labels (0 new, 1 open, 2 pending, 3 solved, 4 closed).
package com.kf5.sdk.ticket.entity;

public class Requester {

    private int id;
    private String title;
    private String description;
    private int status;
    private long created_at;
    private long updated_at;
    private int last_comment_id;
    private String type;
    private int rating;
    private String rating_content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public int getLast_comment_id() {
        return last_comment_id;
    }

    public void setLast_comment_id(int last_comment_id) {
        this.last_comment_id = last_comment_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** 1 to 5, or 0 when the ticket has not been rated. */
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRating_content() {
        return rating_content;
    }

    public void setRating_content(String rating_content) {
        this.rating_content = rating_content;
    }
}
