/*
 * Event pairing a search type info with a keyword string. Both fields are public and can be
 * changed.
 */
package com.lorroro.m.event;

import com.entity.SearchTypeInfo;

public class SearchTypeEvent {
    public SearchTypeInfo searchTypeInfo;
    public String keyword;

    public SearchTypeEvent(SearchTypeInfo searchTypeInfo, String keyword) {
        this.searchTypeInfo = searchTypeInfo;
        this.keyword = keyword;
    }
}
