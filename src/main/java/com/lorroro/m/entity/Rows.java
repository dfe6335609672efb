/*
 * Generic page wrapper holding paging counters and ids, flags, an optional Recommend block, a
 * title and a typed rows list that starts empty.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class Rows<T> {
    public int count;
    public int total;
    public String start_id;
    public String last_id;
    public int is_over;
    public int have_result;
    public int is_need_login;
    public Recommend recommend;

    public String title;
    public ArrayList<T> rows;

    public Rows() {
        rows = new ArrayList<T>();
    }
}
