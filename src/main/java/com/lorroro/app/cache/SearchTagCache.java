/*
 * Holds the recommended search tags and the selected search tab index, which starts at 1, in one
 * lazily created instance.
 */
package com.lorroro.app.cache;

import com.entity.SearchTag;

import java.util.ArrayList;

public class SearchTagCache {

    private static SearchTagCache instance;

    private SearchTagCache() {
    }

    public static SearchTagCache getInstance() {
        if (instance == null) {
            instance = new SearchTagCache();
        }
        return instance;
    }

    public ArrayList<SearchTag> getRecommendSearch() {
        return recommendSearch;
    }

    /**
     * Stores the caller's list reference itself, not a copy, and accepts null, after which
     * getRecommendSearch returns null.
     */
    public void setRecommendSearch(ArrayList<SearchTag> recommendSearch) {
        this.recommendSearch = recommendSearch;
    }

    private ArrayList<SearchTag> recommendSearch = new ArrayList<>();

    public int getSearchTab() {
        return searchTab;
    }

    public void setSearchTab(int searchTab) {
        this.searchTab = searchTab;
    }

    private int searchTab = 1;
}
