/*
 * Event carrying one text string in a public field that can be changed.
 */
package com.lorroro.m.event;

public class TextInputEvent {
    public String text;

    public TextInputEvent(String t) {
        this.text = t;
    }
}
