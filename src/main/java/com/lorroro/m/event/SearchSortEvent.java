/*
 * Carries two sort flags, default and newest; both can be true at once, because nothing here keeps
 * them exclusive.
 */
package com.lorroro.m.event;

public class SearchSortEvent {
    
    /**
     * default
     */
    public boolean isDefault;

    /**
     * newest
     */
    public boolean isNewest;

    public SearchSortEvent(boolean isDefault, boolean isNewest) {
        this.isDefault = isDefault;
        this.isNewest = isNewest;
    }
}
