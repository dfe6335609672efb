/*
 * Keeps two sorted string-to-count maps, one for primary topics and one for secondary topics, in
 * one lazily created instance.
 */
package com.lorroro.app.cache;

import java.util.TreeMap;

public class CountCache {


    private static CountCache instance;

    private CountCache() {
    }

    public static CountCache getInstance() {
        if (instance == null) {
            instance = new CountCache();
        }
        return instance;
    }

    //主题的数量
    private TreeMap<String, Integer> primaryCounts = new TreeMap<>();

    /**
     * Returns the live map, so callers add and update counts on it directly.
     */
    public TreeMap<String, Integer> getPrimaryCounts() {
        return primaryCounts;
    }

    public TreeMap<String, Integer> getSecondaryCounts() {
        return secondaryCounts;
    }

    //次主题的数量
    private TreeMap<String, Integer> secondaryCounts = new TreeMap<>();

}
