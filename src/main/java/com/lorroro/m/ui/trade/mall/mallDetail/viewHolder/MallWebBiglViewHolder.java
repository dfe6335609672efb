/*
 * Renders a full-width special-topic cell with a title, an optional description and a horizontal
 * strip of special images. Each bindSpecial call builds a new horizontal layout manager and a new
 * MallSpecialImgAdapter for the image list. It tags the outer container with the ContentInfo, so
 * the click listener shared by the container and the images can tell which topic was tapped.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ContentInfo;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.base.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.trade.mall.mallDetail.MallSpecialImgAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class MallWebBiglViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView descView;
    BetterRecyclerView recyclerView;
    WrapContentLinearLayoutManager layoutManager;
    MallSpecialImgAdapter adapter;
    LinearLayout container;
    View.OnClickListener clickListener;

    public MallWebBiglViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // R here is com.lorroro.base.R; the other ids are qualified with com.lorroro.m.R.
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(com.lorroro.m.R.id.tv_desc);
        recyclerView = itemView.findViewById(com.lorroro.m.R.id.recyclerView);
        container = itemView.findViewById(com.lorroro.m.R.id.ll_mallWebBigL_container);
        // Full span makes the cell cover every column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
        container.setOnClickListener(clickListener);
    }

    public void bindSpecial(ContentInfo contentInfo) {
        titleView.setText(contentInfo.special_info.title);
        // An empty or null describe hides the description row instead of leaving a blank line.
        if (!TextUtils.isEmpty(contentInfo.special_info.describe)) {
            descView.setText(contentInfo.special_info.describe);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // A fresh manager and adapter on each bind replace whatever a recycled holder held, so no
        // images from the previous topic carry over.
        layoutManager = new WrapContentLinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new MallSpecialImgAdapter(recyclerView.getContext(), contentInfo, contentInfo.special_info.special_img_list, clickListener);
        container.setTag(com.lorroro.m.R.id.tag_item, contentInfo);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The stat sign is tied to the container, the same view that carries the tag and the click
        // listener.
        PageTracker.bindStatSign(contentInfo.statSign, container);
    }
}
