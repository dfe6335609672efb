/*
 * Immutable event carrying one enabled flag, fixed at construction.
 */
package com.lorroro.m.event;

public final class ToggleEvent {
    private final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
