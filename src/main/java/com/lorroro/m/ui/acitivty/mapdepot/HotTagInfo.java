/*
 * Hot-tag data: tabs with titles, each holding named groups of tags, where every tag has an index,
 * plus a list of row strings.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import java.util.List;

public class HotTagInfo {
    public List<TagGroupBean> tags;
    public List<String>rows;

    public static class TagGroupBean{
        public String tab_title;
        public List<TagGroup>tag_group;
    }
    public static class TagGroup{
        public String group_name;
        public List<TagItem>tags;
    }
    public static class TagItem{
        public String tag;

        public int index;

    }
}
