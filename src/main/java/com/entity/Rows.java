/*
 * Generic paged-list response shared by list requests: items may arrive in either rows or list,
 * plus paging flags, counters and optional extras such as tips and hot brands.
 */
package com.entity;

import java.util.ArrayList;

/**
 * 通用的Rows
 */

public class Rows<T> {
    /**
     * Both lists start as empty lists rather than null, so callers can iterate them before
     * anything is added.
     */
    public ArrayList<T> rows = new ArrayList<>();
    public ArrayList<T> list = new ArrayList<>();
    public Recommend recommend;
    public int count;
    public int have_result;
    public int is_over;
    //最新id：下拉刷新的最新id,加载更多用last_id
    public String start_id;
    public String last_id;
    public int total;
    public GoodsCategory.SubCateBean tips;

    public String id;
    public String title;
    public ArrayList<GoodsCategory.SubCateBean> hot_brands = new ArrayList<>();
    public int total_article;
    public int is_need_login;
    public String statSign;
    public String alert;
    //当前时间
    public String current_time;
}
