/*
 * Generic paged-list container with counters, a cache key and two item lists; both lists, and
 * NoteListInfo.list, start empty rather than null.
 */
package com.entity;

import java.util.ArrayList;

public class MallApiList<T> {
    public int total;
    public int count;


    public int is_over;
    public String cache_key;
    public ArrayList<T> list = new ArrayList<>();
    public ArrayList<T> recommend_list = new ArrayList<>();

    public static class NoteListInfo<T> {
        public String pic_id;
        public int count;
        public ArrayList<T> list = new ArrayList<>();
    }

    public String   pb;
    public String   note_id;

}
