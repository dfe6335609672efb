/*
 * Holds a list of TabInfo tabs, empty until filled, beside an int selected_index.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class TabListInfo {
    public int selected_index;
    public ArrayList<TabInfo> list = new ArrayList<>();
}
