/*
 * Marker event with no fields, so its type alone is the signal.
 */
package com.lorroro.m.event;

public class DiaLogDismissEvent {
    public DiaLogDismissEvent() {}

}
