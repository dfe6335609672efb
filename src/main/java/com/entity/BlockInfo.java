/*
 * Plain field holder for one display block. It holds a size, a display_type string, link and
 * picture data, statistics tags, and two flags that default to false. It has no behaviour of its
 * own.
 */
package com.entity;

public class BlockInfo {
    public int size; // 区块尺寸
    public String display_type; // 区块显示类型
    public int id;
    public String nick;
    public String pic_url;
    public String small_icon;
    public String title;
    public String link;
    public String count;
    public int position;

    public int location_no;
    public String part_name;

    public String group_title;
    public String sub_title;
    public String statType;
    public String statSign;
    public String avatar;
    public boolean is_ideabook = false;//是否为灵感集
    public boolean is_first=false;//是否是第一次展示有和没有图
}
