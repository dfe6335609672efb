package com.lorroro.m.ui;

import android.text.TextUtils;

import com.lorroro.m.ui.acitivty.homepage.topic.liveguide.GuideTag;
import com.lorroro.m.ui.acitivty.liveGuideList.TagGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads list values that the older search rows get as one string (a topic's or guide's admin_tag: "a,b,c").
 */
public class ValuePaser {

    /** The comma-separated parts of value, trimmed, empty parts left out. */
    public static List<String> getListFromString(String value) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return list;
        for (String part : value.split("[,，]")) {
            if (!TextUtils.isEmpty(part.trim())) list.add(part.trim());
        }
        return list;
    }

    /** The guide tag picker's tags of one group (the group's own objects, so counts set on them show); empty where it has none. */
    public static List<GuideTag> getTags(TagGroupBean group) {
        return group.tags == null ? new ArrayList<>() : group.tags;
    }
}
