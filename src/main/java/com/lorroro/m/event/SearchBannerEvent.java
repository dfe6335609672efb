/*
 * Pairs a search type info object with a keyword string in a single event.
 */
package com.lorroro.m.event;

import com.lorroro.m.entity.SearchTypeInfo;

public class SearchBannerEvent {

    public SearchTypeInfo info;
    public String  keyword;


    public SearchBannerEvent(SearchTypeInfo info, String keyword) {
        this.info = info;
        this.keyword = keyword;
    }
}
