/*
 * Holds one feed tag; the three flags start at 0.
 */
package com.lorroro.m.entity;

/**
 * 完整tag实体
 */
public class FeedTag {
    public int feed_tag_id;
    public String name;
    public int is_subscribed = 0;
    public int is_chooce = 0;
    public int is_new = 0;

    @Override
    public String toString() {
        // Prints only the id, name and is_subscribed; is_chooce and is_new are left out.
        return "FeedTag{" +
                "feed_tag_id=" + feed_tag_id +
                ", name='" + name + '\'' +
                ", is_subscribed=" + is_subscribed +
                '}';
    }
}
