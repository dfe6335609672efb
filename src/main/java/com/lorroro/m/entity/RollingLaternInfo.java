/*
 * Describes one scrolling strip by id, name, icon and link, with a list of banner items that
 * starts empty.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class RollingLaternInfo {
    public String scroll_id;
    public String name;
    public String icon;
    public String link;
    public ArrayList<ItemBannerInfo> list;

    public RollingLaternInfo() {
        list = new ArrayList<>();
    }
}
