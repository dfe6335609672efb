/*
 * Turns two lists into rows for a vertical list: an optional banner row first, then one row per
 * BannerActivity, then one footer row. The banner row exists only when itemBanners is non-empty,
 * and getContentItemCount, getItemViewType and onBindViewHolder all shift activity indices by one
 * in that case. The lists are kept by reference, so the owning fragment fills or replaces their
 * contents and calls notifyDataSetChanged.
 */
package com.lorroro.m.ui.activity.activityPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerActivity;
import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ActivityViewHolder;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class FamilyAdapter extends BaseMultipleItemAdapter {
    public static final int TYPE_BANNER = 0;             //広告栏
    public static final int TYPE_ACTIVITY = 1;             //活动

    private List<ItemBannerInfo> itemBanners;
    private List<BannerActivity> bannerActivities;
    private View.OnClickListener bannerClickListener;

    public FamilyAdapter(Context context, List<BannerActivity> bannerActivities, List<ItemBannerInfo> itemBanners, View.OnClickListener bannerClickListener) {
        super(context);
        this.bannerActivities = bannerActivities;
        this.itemBanners = itemBanners;
        this.bannerClickListener = bannerClickListener;
        // Makes the base class add one footer slot after the content rows, built by
        // onCreateFooterViewHolder.
        footerCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int layout) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int layout) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // A type other than the two constants leaves the holder null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_BANNER) {
            viewHolder = new BannerViewHolder(inflater.inflate(R.layout.item_topic_banner, parent, false), bannerClickListener);
        } else if (viewType == TYPE_ACTIVITY) {
            viewHolder = new ActivityViewHolder(inflater.inflate(R.layout.discovery_card_activity, parent, false));
        }
        return viewHolder;
    }


    @Override
    public int getContentItemCount() {
        // One extra row for the banner, e.g. 2 banners and 5 activities give 6 rows, while 0
        // banners and 5 activities give 5.
        return itemBanners.size() == 0 ? bannerActivities.size() : bannerActivities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // 9799 为内容区域的条目
        if (itemViewType != 9799) {
            return itemViewType;
        }
        // Only position 0 is the banner, and only when banners exist; every other content position
        // is an activity.
        return (itemBanners.size() == 0 || position != 0) ? TYPE_ACTIVITY : TYPE_BANNER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindList(itemBanners);
            // The click listener reads the first banner back from the tag_item tag, so the tags
            // are set only when a banner exists.
            if (itemBanners.size() != 0) {
                holder.itemView.setTag(R.id.tag_item, itemBanners.get(0));
                holder.itemView.setTag(R.id.tag_id, 3);
            }
        } else if (holder instanceof ActivityViewHolder) {
            // Activity index is shifted past the banner row, e.g. with banners position 3 binds
            // bannerActivities index 2. The footer holder matches neither branch and is not bound
            // here.
            BannerActivity item = itemBanners.size() == 0 ? bannerActivities.get(position) : bannerActivities.get(position - 1);
            ((ActivityViewHolder) holder).bind(item);
        }
    }

}
