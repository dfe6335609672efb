package com.lorroro.m.event;

/**
 * Posted when the collected-photo list enters or leaves edit mode, so the host page switches its title bar.
 */
public class EditModeEvent {
    public boolean editMode;
}
