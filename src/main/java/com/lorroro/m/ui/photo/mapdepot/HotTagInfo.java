/*
 * Holds hot-tag data: plain string rows, plus tabs that each contain named groups of tags, where
 * every tag pairs its text with an index.
 */
package com.lorroro.m.ui.photo.mapdepot;

import java.util.List;

public class HotTagInfo {
    public List<String> rows;
    public List<TagGroupBean> tags;


    public static class TagItem {
        public String tag;
        public int index;
    }

    public static class TagGroupBean {
        public String tab_title;
        public List<TagGroup> tag_group;
    }

    public static class TagGroup {
        public String group_name;
        public List<TagItem> tags;
    }


}
