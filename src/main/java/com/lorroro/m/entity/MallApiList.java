/*
 * Generic page of list results: main items, recommended items, paging counters, and note groups
 * that each collect items under a picture id.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * <p/>
 * 商品列表参数
 */

public class MallApiList<T> {

    public ArrayList<T> list = new ArrayList<>();
    public ArrayList<T> recommed_list = new ArrayList<>();

    public int is_over;
    public int total;
    public int count;
    public String note_id;
    public ArrayList<NoteListInfo<T>> note_goods_list = new ArrayList<>();

    /**
     * One group of items tied to a pic_id, with its own count and list.
     */
    public static class NoteListInfo<T> {
        public String pic_id;
        public int count;
        public ArrayList<T> list = new ArrayList<>();
    }
}
