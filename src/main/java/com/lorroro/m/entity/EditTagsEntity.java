/*
 * Tag list for editing, with time and date strings.
 */
package com.lorroro.m.entity;

import java.util.List;

public class EditTagsEntity {

    public TagsInfo data;

    public class TagsInfo {
        public List<TagInfo> tags;
        public String time;
        public String date;

        public class TagInfo {
            public String tag;//TagInfo中文本
            /**
             * Selection flag, false until set.
             */
            public boolean check = false;
        }
    }
}
