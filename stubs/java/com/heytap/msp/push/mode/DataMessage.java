/*
 * Stand-in for OPPO/HeyTap push's DataMessage (com.heytap.msp.push; no registry that this build reaches serves it):
 * getContent() gives the message's content, and so does a(), a getter under the name that code taken from a
 * release build calls.
 */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String a() {
        return content;
    }

    public String getContent() {
        return content;
    }
}
