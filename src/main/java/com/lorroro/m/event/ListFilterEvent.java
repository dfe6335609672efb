/*
 * Event carrying list filter settings: load and screen flags, a type string and two int options.
 * The no-arg constructor leaves type empty, the flags false and the ints zero.
 */
package com.lorroro.m.event;

public class ListFilterEvent {
    public boolean isLoadData;
    public boolean isScreen;
    public int isEditorChoice;
    public int isOwner;
    public String type = "";

    public ListFilterEvent(boolean isLoadData, boolean isScreenl, String type, int is_owner, int is_editor_choice) {
        this.isLoadData = isLoadData;
        this.isScreen = isScreenl;
        this.type = type;
        this.isOwner = is_owner;
        this.isEditorChoice = is_editor_choice;
    }

    public ListFilterEvent() {
    }
}
