package com.lorroro.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Suggestion list of the tag search page: one line of text per tag that matches the typed text.
 * The list is the caller's own, refilled in place and followed by notifyDataSetChanged.
 */
public class TagTipAdapter extends BaseAdapter {
    private List<String> mData;
    private LayoutInflater mInflater;

    public TagTipAdapter(Context context, List<String> list) {
        mData = list;
        mInflater = LayoutInflater.from(context);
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
        if (convertView == null) {
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position));
        return convertView;
    }
}
