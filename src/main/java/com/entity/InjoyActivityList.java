/*
 * Holds a list of InjoyActivity items that starts empty rather than null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class InjoyActivityList {

    public List<InjoyActivity> activitys = new ArrayList<>();
}
