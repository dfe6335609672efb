/*
 * Names three expand positions for note details: Top, Middle and Bottom.
 */
package com.lorroro.m.ui.photo.note.entity;

public enum NoteDetailsExpandState {
    Top,
    Middle,
    Bottom;
}
