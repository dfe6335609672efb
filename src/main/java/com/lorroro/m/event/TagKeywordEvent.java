/*
 * Event pairing a tag keyword with an int index in public fields.
 */
package com.lorroro.m.event;

public class TagKeywordEvent {
    public String tagKeyword;
    public int index;

    public TagKeywordEvent(String tagKeyword, int index) {
        this.tagKeyword = tagKeyword;
        this.index = index;
    }
}
