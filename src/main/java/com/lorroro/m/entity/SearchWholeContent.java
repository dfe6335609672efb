/*
 * Holds one page of whole-content search results: paging, type and admin-tag fields, a search
 * suggestion and the result rows.
 */
package com.lorroro.m.entity;

import java.util.List;

public class SearchWholeContent {

    public int is_over;
    public int search_type;
    public String isAdminTag;
    public WaterFallInfo.SearchSuggestBean search_suggest;
    public List<ContentInfo> rows;

    /**
     * These getters and setters read and write the public fields directly, with no checks or
     * copies, so setRows stores the caller's own list.
     */
    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }

    public String getIsAdminTag() {
        return isAdminTag;
    }

    public void setIsAdminTag(String isAdminTag) {
        this.isAdminTag = isAdminTag;
    }

    public WaterFallInfo.SearchSuggestBean getSearch_suggest() {
        return search_suggest;
    }

    public void setSearch_suggest(WaterFallInfo.SearchSuggestBean search_suggest) {
        this.search_suggest = search_suggest;
    }

    public List<ContentInfo> getRows() {
        return rows;
    }

    public void setRows(List<ContentInfo> rows) {
        this.rows = rows;
    }
}
