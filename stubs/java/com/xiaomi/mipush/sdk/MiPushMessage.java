/*
 * Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk; no registry that this build reaches serves it): a
 * pushed message and its payload.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
