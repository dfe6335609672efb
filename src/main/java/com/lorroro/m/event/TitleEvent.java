package com.lorroro.m.event;

/**
 * The title of a tab page (type says which page), posted when the page loads its head.
 */
public class TitleEvent {
    public int type;
    public String title;

    public TitleEvent(int type, String title) {
        this.type = type;
        this.title = title;
    }
}
