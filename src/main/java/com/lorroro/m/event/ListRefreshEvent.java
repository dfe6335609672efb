/*
 * Carries no data, so receiving it is itself the refresh signal.
 */
package com.lorroro.m.event;

public class ListRefreshEvent {
    public ListRefreshEvent() {
    }
}
