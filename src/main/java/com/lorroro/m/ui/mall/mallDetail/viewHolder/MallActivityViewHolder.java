/*
 * Shows a full-width row of four promotional activity tiles in a RecyclerView, each with a
 * background image, title and description taken from one ItemBannerInfo. The constructor stretches
 * the item across all grid spans, binds the annotated views and gives all four tile containers one
 * shared click listener. bindActivities fills the tiles from the first four list entries. It
 * stores on each container the entry, its 1-based slot and its stat type as tags, so the shared
 * listener can tell which tile was tapped. With fewer than four entries the whole row is hidden
 * instead.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatSignTracker;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoadHelper;

import java.util.List;

public class MallActivityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_bg_1)
    HhzImageView ivBg1;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.rl_activity_1)
    RelativeLayout rlActivity1;
    @BindView(R.id.iv_bg_2)
    HhzImageView ivBg2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;
    @BindView(R.id.rl_activity_2)
    RelativeLayout rlActivity2;
    @BindView(R.id.iv_bg_3)
    HhzImageView ivBg3;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.tv_desc_3)
    TextView tvDesc3;
    @BindView(R.id.rl_activity_3)
    RelativeLayout rlActivity3;
    @BindView(R.id.iv_bg_4)
    HhzImageView ivBg4;
    @BindView(R.id.tv_title_4)
    TextView tvTitle4;
    @BindView(R.id.tv_desc_4)
    TextView tvDesc4;
    @BindView(R.id.rl_activity_4)
    RelativeLayout rlActivity4;
    @BindView(R.id.rl_item)
    LinearLayout rlItem;

    public MallActivityViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        // Full-span layout params make the row occupy every column when the list uses a
        // StaggeredGridLayoutManager, rather than a single column.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        itemView.setLayoutParams(params);
        // Binding must come before the listener calls below, since the rlActivity fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        rlActivity1.setOnClickListener(clickListener);
        rlActivity2.setOnClickListener(clickListener);
        rlActivity3.setOnClickListener(clickListener);
        rlActivity4.setOnClickListener(clickListener);
    }

    public void bindActivities(List<ItemBannerInfo> bannerObject) {
        // Entries past the fourth are ignored. With 0 to 3 entries no tile is filled and the row
        // goes GONE, and a null list throws NullPointerException here.
        if (bannerObject.size() >= 4) {
            rlItem.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent right after the real call.
            VdsAgent.onSetViewVisibility(rlItem, View.VISIBLE);
            ImageLoadHelper.loadImage(ivBg1, bannerObject.get(0).banner);
            tvTitle1.setText(bannerObject.get(0).title);
            tvDesc1.setText(bannerObject.get(0).banner_desc);
            // The tags keyed by R.id.object, R.id.position and R.id.tag_stat_type carry the data
            // the shared click listener reads back. Positions run from 1 to 4 to match the slot,
            // not the list index 0 to 3.
            rlActivity1.setTag(R.id.object, bannerObject.get(0));
            rlActivity1.setTag(R.id.position, 1);
            rlActivity1.setTag(R.id.tag_stat_type, bannerObject.get(0).statType);
            StatSignTracker.attach(bannerObject.get(0).statSign, rlActivity1);

            ImageLoadHelper.loadImage(ivBg2, bannerObject.get(1).banner);
            tvTitle2.setText(bannerObject.get(1).title);
            tvDesc2.setText(bannerObject.get(1).banner_desc);
            rlActivity2.setTag(R.id.object, bannerObject.get(1));
            rlActivity2.setTag(R.id.position, 2);
            rlActivity2.setTag(R.id.tag_stat_type, bannerObject.get(1).statType);
            StatSignTracker.attach(bannerObject.get(1).statSign, rlActivity2);

            ImageLoadHelper.loadImage(ivBg3, bannerObject.get(2).banner);
            tvTitle3.setText(bannerObject.get(2).title);
            tvDesc3.setText(bannerObject.get(2).banner_desc);
            rlActivity3.setTag(R.id.object, bannerObject.get(2));
            rlActivity3.setTag(R.id.position, 3);
            rlActivity3.setTag(R.id.tag_stat_type, bannerObject.get(2).statType);
            StatSignTracker.attach(bannerObject.get(2).statSign, rlActivity3);

            ImageLoadHelper.loadImage(ivBg4, bannerObject.get(3).banner);
            tvTitle4.setText(bannerObject.get(3).title);
            tvDesc4.setText(bannerObject.get(3).banner_desc);
            rlActivity4.setTag(R.id.object, bannerObject.get(3));
            rlActivity4.setTag(R.id.position, 4);
            rlActivity4.setTag(R.id.tag_stat_type, bannerObject.get(3).statType);
            StatSignTracker.attach(bannerObject.get(3).statSign, rlActivity4);
        } else {
            rlItem.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlItem, View.GONE);
        }
    }
}
