/*
 * Tag data nested three levels deep: tags holds TagGroupBean tabs, each tab has TagGroup groups,
 * and each group has TagItem entries with a tag and an index. rows and stage_list are plain string
 * lists, and TagInfo pairs a tag with a checked flag.
 */
package com.entity;

import java.util.List;

public class HotTagInfo {
    public List<String> rows;
    public List<String> stage_list;
    public List<TagGroupBean> tags;

    public static class TagGroup {

        public String group_name;
        public List<TagItem> tags;

    }

    public static class TagItem {

        public String tag;
        public int index;
    }

    public static class TagGroupBean {

        public String tab_title;
        public List<TagGroup> tag_group;

    }

    public static class TagInfo {

        public String tag;
        public boolean is_checked;
    }
}
