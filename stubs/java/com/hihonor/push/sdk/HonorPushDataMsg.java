/*
 * Stand-in for Honor push's HonorPushDataMsg (com.hihonor.push.sdk; no registry that this build reaches serves it):
 * getData() gives the message's data.
 */
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private String data;

    public String getData() {
        return data;
    }
}
