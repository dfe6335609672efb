/*
 * Holds one tab's title with its list of tag groups, and toString prints both fields in a readable
 * form.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.ui.acitivty.liveGuideList.TagGroupBean;

import java.util.List;

public class TagInfo {

    public String tab_title;
    public List<TagGroupBean> tag_group;

    @Override
    public String toString() {
        return "TagInfo{" +
                "tab_title='" + tab_title + '\'' +
                ", tag_group=" + tag_group +
                '}';
    }
}
