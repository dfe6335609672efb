/*
 * Holds an activity's page: the activity, its brand user, recommended banners and rows, plus
 * paging fields last_id, total and is_over.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class InjoyActivityInfo {
    public InjoyActivity activity;
    /**
     * Both lists start empty, so they are non-null unless replaced.
     */
    public List<RowsInfo> recommend_banner = new ArrayList<>();
    public HZUserInfo brand;
    public List<RowsInfo> rows = new ArrayList<>();
    public String last_id;
    public String search_type;
    public int total;
    public int is_over;

    @Override
    public String toString() {
        // Prints rows and recommend_banner through their elements' toString, which can be long for
        // big pages.
        return "InjoyActivityInfo{" +
                "activity=" + activity +
                ", rows=" + rows +
                ", recommend_banner=" + recommend_banner +
                ", brand=" + brand +
                ", last_id='" + last_id + '\'' +
                ", search_type='" + search_type + '\'' +
                ", total=" + total +
                ", is_over=" + is_over +
                '}';
    }
}
