/*
 * Event carrying a show flag, a search suggestion bean, the isAdminTag value kept as a string, and
 * the text to use when the result is empty. All four fields are public and can be changed.
 */
package com.lorroro.m.event;

import com.entity.WaterFallInfo;

public class SearchSuggestEvent {
    public boolean show;
    public WaterFallInfo.SearchSuggestBean searchSuggest;
    public String isAdminTag;
    public String emptyShowText;

    public SearchSuggestEvent(boolean show, WaterFallInfo.SearchSuggestBean searchSuggest, String isAdminTag,String emptyShowText) {
        this.show = show;
        this.searchSuggest = searchSuggest;
        this.isAdminTag = isAdminTag;
        this.emptyShowText = emptyShowText;
    }
}
