/*
 * Holds one page of ActivityInfo rows as a single list field.
 */
package com.lorroro.m.ui.bean;

import com.entity.ActivityInfo;

import java.util.List;

public class ActivityList {
    public List<ActivityInfo> rows;
}
