/*
 * Wraps a list of InjoyActivity records that starts empty rather than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class InjoyActivityList {
    public List<InjoyActivity> activitys = new ArrayList<>();
}
