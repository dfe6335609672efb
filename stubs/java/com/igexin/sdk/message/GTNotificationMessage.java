/*
 * Stand-in for Getui's GTNotificationMessage (Getui push, com.getui; no registry that this build reaches serves it):
 * a notification that arrived or was tapped.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private String messageId;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }
}
