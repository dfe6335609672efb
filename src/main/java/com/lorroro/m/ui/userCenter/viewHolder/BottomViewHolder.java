/*
 * Holds a list row's loading view and time label, bound through ButterKnife, and passes clicks on
 * the label to the caller's load-more listener.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class BottomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    @BindView(R.id.normalTime)
    TextView normalTime;

    public BottomViewHolder(View itemView, View.OnClickListener loadMoreListener) {
        super(itemView);
        // Binding must come first: until it runs normalTime is null and the listener call below
        // would throw.
        ButterKnife.bind(this, itemView);
        normalTime.setOnClickListener(loadMoreListener);
    }

    public BottomViewHolder(View itemView, View.OnClickListener loadMoreListener, boolean isfuul) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // When set, the row gets new full-span layout params so it stretches across every column
        // of a StaggeredGridLayoutManager, at full width and content height; any params the item
        // view had are replaced.
        if (isfuul) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            itemView.setLayoutParams(layoutParams);
        }
        normalTime.setOnClickListener(loadMoreListener);
    }
}
