// Stand-in for the KF5 customer-service SDK's IMMessage (library not served by any registry): one
// row of the online chat. role is "visitor", "agent" or "robot"; type is for example "chat.msg",
// "chat.upload", "chat.system" or "queue.waiting"; an upload message carries its file.
package com.kf5.sdk.im.entity;

public class IMMessage {

    private long id;
    private String message;
    private String role;
    private String type;
    private int recalledStatus;
    private Upload upload;
    private long created;
    private MessageStatus status = MessageStatus.SUCCESS;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** 1 when the sender has taken the message back. */
    public int getRecalledStatus() {
        return recalledStatus;
    }

    public void setRecalledStatus(int recalledStatus) {
        this.recalledStatus = recalledStatus;
    }

    public Upload getUpload() {
        return upload;
    }

    public void setUpload(Upload upload) {
        this.upload = upload;
    }

    /** Seconds since the epoch. */
    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }
}
