/*
 * Supplies one TextView row per string in the given list, colouring the first place the keyword
 * occurs in main_blue_color. A row is inflated from textview_layout only when no recycled view is
 * passed in, and each bind builds a fresh SpannableStringBuilder, so a reused row keeps no old
 * highlight.
 */
package com.lorroro.m.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorroro.m.R;

import java.util.List;

/**
 * The rows of AllRelaTagActivity: one related tag a row, the searched keyword in it coloured.
 */
public class AllRelaTagAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mData;
    private final String keyword;

    public AllRelaTagAdapter(Context context, List<String> data, String keyword) {
        mContext = context;
        // The list is kept by reference, so the caller's later edits show on the next getCount and
        // getView.
        mData = data;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.textview_layout, parent, false));
        String tag = mData.get(position);
        SpannableStringBuilder ss = new SpannableStringBuilder(tag);
        // Matching is case-sensitive and takes the first hit only: keyword "sofa" in "blue sofa
        // sofa" colours the span from 5 to 9; an empty or null keyword gives -1 and no colour.
        int start = TextUtils.isEmpty(keyword) ? -1 : tag.indexOf(keyword);
        if (start >= 0) {
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_blue_color)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
        return tv;
    }
}
