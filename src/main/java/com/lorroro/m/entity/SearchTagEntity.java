/*
 * Response model for search tags: a list of tabs, each holding named tag groups, each group
 * holding tags, some of which point to an activity by id.
 */
package com.lorroro.m.entity;

import java.util.List;

public class SearchTagEntity extends BaseEntity {

    public SearchTagsInfo data;

    public static class SearchTagsInfo {
        public List<SearchTagInfo> tags;

        public static class SearchTagInfo {

            public String tab_title;
            public List<TagGroupInfo> tag_group;

            public static class TagGroupInfo {

                public String group_name;
                /**
                 * Defaults to true, so every group starts open until code clears the flag.
                 */
                public boolean isOpen = true;
                public List<TagInfo> tags;

                public static class TagInfo {

                    public String tag;
                    public String activity_id;
                    public boolean isActivity = false;
                }
            }
        }
    }
}
