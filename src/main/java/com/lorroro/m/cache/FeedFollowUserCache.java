/*
 * Exposes one process-wide TreeMap from string keys to integers. Callers read and change the
 * returned map directly, and its keys stay in sorted order.
 */
package com.lorroro.m.cache;

import java.util.TreeMap;

public class FeedFollowUserCache {

    private TreeMap<String, Integer> feedFollowUserList = new TreeMap<>();


    private static FeedFollowUserCache mInstance = null;

    private FeedFollowUserCache() {

    }

    public static FeedFollowUserCache getInstance() {
        if (mInstance == null) {
            mInstance = new FeedFollowUserCache();
        }
        return mInstance;
    }

    public TreeMap<String, Integer> getFeedFollowUserList() {
        return feedFollowUserList;
    }
}
