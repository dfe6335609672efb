/*
 * Stand-in for OPPO/HeyTap push's DataMessage (com.heytap.msp.push; no registry that this build reaches serves it):
 * a() and e() (the names that code taken from a release build calls) give the message's content.
 */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String a() {
        return content;
    }

    public String e() {
        return content;
    }
}
