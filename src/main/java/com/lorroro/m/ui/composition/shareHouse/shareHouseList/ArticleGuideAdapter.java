/*
 * Feeds a strip of banner items: the adapter counts and binds content rows from the items list,
 * and each ItemViewHolder shows one banner image inside a clickable container. Every container
 * shares the listener given to the adapter. The item and its position are therefore stored as view
 * tags on that container, so the listener can tell which banner was clicked.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class ArticleGuideAdapter extends BaseMultipleItemAdapter {

    public List<ItemBannerInfo> items;
    private View.OnClickListener listener;

    public ArticleGuideAdapter(Context mContext, List<ItemBannerInfo> items, View.OnClickListener listener) {
        super(mContext);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getContentItemCount() {
        // items must not be null; an empty list yields zero content rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(2131559554, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder rows are bound, and position indexes items directly.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindData(items.get(position), position);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131363800)
        HhzImageView picView;
        @BindView(2131363456)
        LinearLayout llLanternBg;

        public ItemViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // Binding must run before the listener and rounding below, since both fields are null
            // until ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            llLanternBg.setOnClickListener(listener);
            SimpleHhzImageView.RoundParams roundingParams = new SimpleHhzImageView.RoundParams();
            // 3 dp is converted to pixels for the view's screen density, so the corner rounding
            // keeps the same visual size across devices.
            roundingParams.setCornerRadius((float) DensityUtil.dip2px(picView.getContext(), 3.0f));
            picView.setRoundParams(roundingParams);
        }

        public void bindData(ItemBannerInfo info, int position) {
            // Each bind overwrites the stat sign and both tags, so a recycled holder carries the
            // info of the banner it currently shows.
            StatHelper.bindStatSign(info.statSign, llLanternBg);
            BaseHhzImageLoader.loadImage(picView, info.banner);
            llLanternBg.setTag(2131364449, info);
            // positions in the tag are 1-based
            llLanternBg.setTag(2131364452, position + 1);
        }

    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
