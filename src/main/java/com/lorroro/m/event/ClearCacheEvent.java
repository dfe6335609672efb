/*
 * Carries no data, so its class alone is the signal.
 */
package com.lorroro.m.event;

public class ClearCacheEvent {
    public ClearCacheEvent() {
    }
}
