/*
 * Carries an edit-mode flag that stays false unless set after construction.
 */
package com.lorroro.m.event;

public class RefreshTitleEvent {
    public boolean isEditMode;
}
