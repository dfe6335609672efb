/*
 * Stand-in for Getui's GTTransmitMessage (Getui push, com.getui; no registry that this build reaches serves it): a
 * pass-through message and its payload.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private String messageId;
    private String payloadId;
    private String taskId;
    private byte[] payload = new byte[0];

    public String getMessageId() {
        return messageId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
