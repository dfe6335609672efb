/*
 * Reports a share result as a key string and a success flag.
 */
package com.lorroro.m.event;

public class HtmlShareResultEvent {
    public String key;
    public boolean isSucceed;

    public HtmlShareResultEvent(String key, boolean isSucceed) {
        this.key = key;
        this.isSucceed = isSucceed;
    }
}
