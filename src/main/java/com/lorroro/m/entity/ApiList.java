package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * Generic wrapper that pairs a list of T, empty by default, with result counters and paging fields
 * such as is_over, start_id and last_id.
 */
public class ApiList<T> {
    public int have_result;
    public String title;
    public int total;
    public int count;
    public String start_id;
    public String last_id;
    public int current_time;
    public int is_need_login;
    public int is_over;
    public Recommend recommend;
    public ArrayList<T> list = new ArrayList<T>();
}
