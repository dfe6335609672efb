/*
 * Holds a scrolling bar's title data, jump link and its list of banner items.
 */
package com.entity;

import java.util.ArrayList;

public class RollingLaternInfo {//滚动条
    public String more;
    public String name;
    public String icon;
    public String scroll_id;
    //跳转链接
    public String link;
    public ArrayList<ItemBannerInfo> list=new ArrayList<>();
}
