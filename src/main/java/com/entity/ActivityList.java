/*
 * Wraps a list of activities in rows, which stays null until assigned.
 */
package com.entity;

import java.util.List;

public class ActivityList {
    public List<ActivityInfo> rows;
}
