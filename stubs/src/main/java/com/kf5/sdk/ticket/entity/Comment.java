// Stand-in for the KF5 customer-service SDK's Comment (library not served by any registry): one
// reply in a ticket, with its attachments and its send state. createdAt is in seconds.
package com.kf5.sdk.ticket.entity;

import com.kf5.sdk.helpcenter.entity.Attachment;
import com.kf5.sdk.im.entity.MessageStatus;

import java.util.ArrayList;
import java.util.List;

public class Comment {

    private int id;
    private String content;
    private long createdAt;
    private String authorName;
    private List<Attachment> attachmentList = new ArrayList<>();
    private MessageStatus messageStatus = MessageStatus.SUCCESS;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }
}
