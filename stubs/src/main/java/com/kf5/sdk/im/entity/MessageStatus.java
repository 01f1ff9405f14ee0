// Stand-in for the KF5 customer-service SDK (library not served by any registry): the send state
// of a chat message or ticket comment.
package com.kf5.sdk.im.entity;

public enum MessageStatus {
    SENDING, SUCCESS, FAILED
}
