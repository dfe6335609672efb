/*
 * Groups a TabLayout, an ImageView (ivMore) and a RelativeLayout (title) for one row.
 * NewGuideTagViewHolder$$ViewBinder assigns and clears these fields, and the class adds no
 * behavior of its own.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public class NewGuideTagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.title)
    RelativeLayout title;

    protected NewGuideTagViewHolder(){
        super(null);
    }

}
