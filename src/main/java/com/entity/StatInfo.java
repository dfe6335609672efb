/*
 * Mutable holder for a page's search statistics (reason, request id, page number and sort id),
 * each with a plain getter and setter.
 */
package com.entity;

/**
 * 统计信息，当前页面的page
 */
public class StatInfo {
    private String search_reason;

    /**
     * Stays 0 until setPage is called; nothing here checks the range.
     */
    private int page;

    private String search_request_id;

    private int sort_id;

    public int getPage() {
        return page;
    }

    public String getSearch_reason() {
        return search_reason;
    }

    public String getSearch_request_id() {
        return search_request_id;
    }

    public int getSort_id() {
        return sort_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch_reason(String search_reason) {
        this.search_reason = search_reason;
    }

    public void setSearch_request_id(String search_request_id) {
        this.search_request_id = search_request_id;
    }

    public void setSort_id(int sort_id) {
        this.sort_id = sort_id;
    }
}
