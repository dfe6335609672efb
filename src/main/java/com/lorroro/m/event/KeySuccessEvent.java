/*
 * Event pairing a key string with a success flag. The constructor takes the key first.
 */
package com.lorroro.m.event;

public class KeySuccessEvent {
    public boolean isSucceed;
    public String key;

    public KeySuccessEvent(String key, boolean isSucceed) {
        this.key = key;
        this.isSucceed = isSucceed;
    }
}
