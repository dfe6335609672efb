/*
 * Groups FeedTag lists under a main name.
 */
package com.lorroro.m.entity;

import java.util.List;

public class FeedSubTagList {

    public List<FeedSubTag> tags;

    public static class FeedSubTag {

        public String main_name;
        public List<FeedTag> tag_list;
    }
}
