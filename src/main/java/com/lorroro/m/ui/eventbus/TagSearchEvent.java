/*
 * Event pairing a search type string, s_type, with its value; the constructor sets both, and
 * setters can replace them.
 */
package com.lorroro.m.ui.eventbus;

public class TagSearchEvent {
    private String s_type;
    private String value;

    public TagSearchEvent(String s_type, String value) {
        this.s_type = s_type;
        this.value = value;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
