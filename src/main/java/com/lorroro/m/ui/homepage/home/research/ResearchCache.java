/*
 * Holds one process-wide cache that maps string keys to lists of ContentInfo, kept sorted by key
 * in a TreeMap. getContents returns the live map, so callers read and modify it directly.
 */
package com.lorroro.m.ui.homepage.home.research;

import com.entity.ContentInfo;

import java.util.ArrayList;
import java.util.TreeMap;

public class ResearchCache {
    private static ResearchCache instance;
    private TreeMap<String, ArrayList<ContentInfo>> contents = new TreeMap<>();

    private ResearchCache() {

    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static ResearchCache getInstance() {
        if (instance == null) {
            instance = new ResearchCache();
        }
        return instance;
    }

    public TreeMap<String, ArrayList<ContentInfo>> getContents() {
        return contents;
    }
}
