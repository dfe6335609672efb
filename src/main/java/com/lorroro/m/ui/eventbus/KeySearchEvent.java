package com.lorroro.m.ui.eventbus;

/**
 * A search word picked from a tag cloud (LayoutUtils.initSearchResLayout); the aggregation page opens tag search for it.
 */
public class KeySearchEvent {
    private final String word;

    public KeySearchEvent(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
