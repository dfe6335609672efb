/*
 * Bundles a have_dynamic flag, an inserted content list and a paged FeedList of dynamic items.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class Feed {
    public int have_dynamic;
    public ArrayList<ContentInfo> insert_list;
    public FeedList dynamic;

    public class FeedList {
        public String start_id;
        public int is_over;
        public ArrayList<ContentInfo> dynamic_list;
    }
}
