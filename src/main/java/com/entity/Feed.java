package com.entity;

import java.util.ArrayList;

public class Feed {

    public int have_dynamic;
    public int new_dynamic_count;
    public ArrayList<ContentInfo> insert_list;
    public FeedList dynamic;
    /** The recommended users and contents the feed shows to a user who follows no one yet. */
    public ArrayList<HZUserInfo> follow_list = new ArrayList<>();
    public ArrayList<ContentInfo> content_list = new ArrayList<>();

    /**
     * Non-static inner class, so every FeedList instance keeps a reference to an enclosing Feed.
     */
    public class FeedList {
        public ArrayList<ContentInfo> dynamic_list;
        public int is_over;
        public String start_id;
    }


}
