/*
 * Final class with no data, so its class alone is the reload signal.
 */
package com.lorroro.m.event;

public final class ReloadEvent {
}
