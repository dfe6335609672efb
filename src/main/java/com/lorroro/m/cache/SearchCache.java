/*
 * Holds the selected search tab, which starts at 1, and a recommended search tag list, which
 * starts empty, for the whole process.
 */
package com.lorroro.m.cache;

import com.lorroro.m.entity.SearchTag;

import java.util.ArrayList;

public class SearchCache {

    private int searchTab = 1;

    private static SearchCache mInstance = null;

    private SearchCache() {

    }

    public static SearchCache getInstance() {
        if (mInstance == null) {
            mInstance = new SearchCache();
        }
        return mInstance;
    }

    public int getSearchTab() {
        return searchTab;
    }

    public void setSearchTab(int searchTab) {
        this.searchTab = searchTab;
    }

    private ArrayList<SearchTag> recommendSearch = new ArrayList<>();

    public ArrayList<SearchTag> getRecommendSearch() {
        return recommendSearch;
    }

    public void setRecommendSearch(ArrayList<SearchTag> recommendSearch) {
        // Replaces the list object outright, so a null argument makes getRecommendSearch return
        // null.
        this.recommendSearch = recommendSearch;
    }


}
