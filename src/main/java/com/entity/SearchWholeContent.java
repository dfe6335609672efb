/*
 * Whole search result for content: result rows, association words, color filters, a search
 * suggestion, recommended tags, a cache key and paging flags. Only rows, is_over, search_type,
 * search_suggest and isAdminTag have getters and setters; the other fields are read directly.
 * Association words and color filters start as empty lists, while rows and recommend_tags stay
 * null until filled.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchWholeContent {
    public ArrayList<SearchAssociationWordBean> association_words = new ArrayList<>();
    public ArrayList<SearchColorBean> color_filter = new ArrayList<>();
    public List<ContentInfo> rows;
    public int is_use_single;
    public String isAdminTag;
    public int is_over;
    public int search_type;
    public WaterFallInfo.SearchSuggestBean search_suggest;
    public String cache_key;
    public String pb;
    public ArrayList<String> recommend_tags;

    public String getIsAdminTag() {
        return isAdminTag;
    }

    public int getIs_over() {
        return is_over;
    }

    public List<ContentInfo> getRows() {
        return rows;
    }

    public WaterFallInfo.SearchSuggestBean getSearch_suggest() {
        return search_suggest;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setIsAdminTag(String admin_tag) {
        this.isAdminTag = admin_tag;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public void setRows(List<ContentInfo> rows) {
        this.rows = rows;
    }

    public void setSearch_suggest(WaterFallInfo.SearchSuggestBean search_suggest) {
        this.search_suggest = search_suggest;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }
}
