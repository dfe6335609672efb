/*
 * Carries no data, so its class alone is the scroll-to-top signal.
 */
package com.lorroro.m.event;

public class ScrollTopEvent {
}
