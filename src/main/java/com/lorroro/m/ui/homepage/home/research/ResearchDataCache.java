/*
 * Holds one process-wide TreeMap from string keys to content lists, which keeps its entries in
 * sorted key order.
 */
package com.lorroro.m.ui.homepage.home.research;

import com.lorroro.m.entity.ContentInfo;

import java.util.ArrayList;
import java.util.TreeMap;

public class ResearchDataCache {

    private TreeMap<String, ArrayList<ContentInfo>> dataCache = new TreeMap<>();

    public TreeMap<String, ArrayList<ContentInfo>> getDataCache() {
        return dataCache;
    }

    private static ResearchDataCache researchDataCache;

    private ResearchDataCache() {
    }

    /**
     * Despite its name, this returns the same instance on every call after the first, and
     * getDataCache hands out the live, shared map.
     */
    public static ResearchDataCache newInstance() {
        if (researchDataCache == null) {
            researchDataCache = new ResearchDataCache();
        }
        return researchDataCache;
    }

}
