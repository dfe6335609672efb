package com.lorroro.m.ui;

import android.text.TextUtils;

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
}
