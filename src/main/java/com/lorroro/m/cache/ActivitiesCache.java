/*
 * Holds one process-wide list of InjoyActivity entries in memory. getInstance creates the single
 * instance lazily, and the list stays null until setActivitys is called.
 */
package com.lorroro.m.cache;

import com.lorroro.m.entity.InjoyActivity;

import java.util.List;

public class ActivitiesCache {
    private List<InjoyActivity> activitys;

    private static ActivitiesCache mInstance = null;

    private ActivitiesCache() {

    }

    public static ActivitiesCache getInstance() {
        if (mInstance == null) {
            mInstance = new ActivitiesCache();
        }
        return mInstance;
    }

    public List<InjoyActivity> getActivitys() {
        return activitys;
    }

    public void setActivitys(List<InjoyActivity> activitys) {
        this.activitys = activitys;
    }
}
