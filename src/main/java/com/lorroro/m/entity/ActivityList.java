/*
 * Holds a list of ActivityInfo rows; unlike the other list holders here it has no initializer, so
 * it starts as null.
 */
package com.lorroro.m.entity;

import com.entity.ActivityInfo;

import java.util.List;

public class ActivityList {
    public List<ActivityInfo> rows;
}
