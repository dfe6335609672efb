/*
 * Plain holder, with no Gson mapping, that groups what a search content header uses: a
 * SearchHeaderBean, a SearchSuggestEvent stored as hiddenSearchAdviceEvent, and a flag for whether
 * a recommended tag is present. Nothing is derived. Each getter returns what its setter last
 * stored: null for the two objects and false for the flag until they are set.
 */
package com.lorroro.m.ui.search.entity;

import com.lorroro.m.event.SearchSuggestEvent;

import org.jetbrains.annotations.Nullable;

public final class SearchContentHeadBean {
    @Nullable
    private SearchHeaderBean searchHeaderBean;
    @Nullable
    private SearchSuggestEvent hiddenSearchAdviceEvent;
    private boolean isHaveRecommendTag;

    @Nullable
    public final SearchHeaderBean getSearchHeaderBean() {
        return this.searchHeaderBean;
    }

    public final void setSearchHeaderBean(@Nullable SearchHeaderBean searchHeaderBean) {
        this.searchHeaderBean = searchHeaderBean;
    }

    @Nullable
    public final SearchSuggestEvent getHiddenSearchAdviceEvent() {
        return this.hiddenSearchAdviceEvent;
    }

    public final void setHiddenSearchAdviceEvent(@Nullable SearchSuggestEvent hiddenSearchAdviceEvent) {
        this.hiddenSearchAdviceEvent = hiddenSearchAdviceEvent;
    }

    public final boolean isHaveRecommendTag() {
        return this.isHaveRecommendTag;
    }

    public final void setHaveRecommendTag(boolean isHaveRecommendTag) {
        this.isHaveRecommendTag = isHaveRecommendTag;
    }
}
