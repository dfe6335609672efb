package com.lorroro.m.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

import java.util.List;

/**
 * Tag rows of the designer lists.
 */
public class HighlightUtil {

    /**
     * Refills flowLayout: a non-empty highlight goes first in the highlighted tag style, then one
     * plain tag per non-empty entry of tags (tags may be null).
     */
    public static void addTags(List<String> tags, String highlight, Context context, Flow2Layout flowLayout) {
        flowLayout.removeAllViews();
        if (!TextUtils.isEmpty(highlight)) {
            addTag(R.layout.item_company_tag_child_recommend, highlight, context, flowLayout);
        }
        if (tags == null) return;
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                addTag(R.layout.item_company_tag_child, tag, context, flowLayout);
            }
        }
    }

    private static void addTag(int layout, String text, Context context, Flow2Layout flowLayout) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(text);
        flowLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
