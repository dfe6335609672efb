/*
 * Marker event with no fields, so receiving it is the message.
 */
package com.lorroro.m.event;

public class RefreshTabEvent {

    public RefreshTabEvent() {
    }
}
