/*
 * A named group of GuideTag items; toString renders the group name and the tags list.
 */
package com.lorroro.m.ui.acitivty.liveGuideList;

import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;

import java.util.List;

public class TagGroupBean {
    public String group_name;
    public List<GuideTag> tags;

    @Override
    public String toString() {
        return "TagGroupBean{" +
                "group_name='" + group_name + '\'' +
                ", tags=" + tags +
                '}';
    }
}
