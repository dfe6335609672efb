/*
 * RecyclerView adapter built on BaseMultipleItemAdapter that shows an optional banner row, one row
 * per BannerActivity, and a single footer, with no header. getContentItemCount and getItemViewType
 * both add a slot at position 0 when bannerInfos is non-empty, and onBindViewHolder shifts
 * activity indexes by one to match. Both lists are held by reference, and neither may be null.
 */
package com.lorroro.m.ui.acitivty.activityPage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.ActivityViewHolder;
import com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder.BannerViewHolder;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.bean.BannerActivity;
import com.lorroro.m.ui.bean.ItemBannerInfo;

import java.util.List;

public class FamilyAdapter extends BaseMultipleItemAdapter {
    /**
     * 轮播图Type
     */
    public static final int ITEM_TYPE_BANNER = 0;

    /**
     * 活动
     */
    public static final int ITEM_TYPE_MIDDlE = 1;

    private List<BannerActivity> activities;
    private List<ItemBannerInfo> bannerInfos;

    public FamilyAdapter(Context context, List<BannerActivity> activities, List<ItemBannerInfo> bannerInfos) {
        super(context);
        this.activities = activities;
        this.bannerInfos = bannerInfos;
        // Asks the base adapter for exactly one footer row.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is ever created.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_BANNER) {
            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_topic_banner, parent, false));
        } else if (viewType == ITEM_TYPE_MIDDlE) {
            return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_activity, parent, false));
        } else {
            // Any view type other than banner or activity gets no content holder.
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // 9998: content item type of the base adapter
        if (super.getItemViewType(position) == 9998) {
            // The banner type goes only to position 0 and only when there are banner items; every
            // other content row is an activity card.
            if ((bannerInfos.size() != 0) && (position == 0)) {
                itemViewType = ITEM_TYPE_BANNER;
            } else {
                itemViewType = ITEM_TYPE_MIDDlE;
            }
        } else {
            itemViewType = super.getItemViewType(position);
        }
        return itemViewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        int itemCount;
        // The banner takes one extra row, so 2 banners and 3 activities give 4 content rows, and
        // with no banners the same list gives 3.
        if (bannerInfos.size() != 0) {
            itemCount = activities.size() + 1;
        } else {
            itemCount = activities.size();
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerActivity activity;
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setBannerInfo(bannerInfos);
            if (bannerInfos.size() != 0) {
                holder.itemView.setTag(R.id.tag_item, bannerInfos.get(0));
                holder.itemView.setTag(R.id.tag_id, 3);
            }
        } else if (holder instanceof ActivityViewHolder) {
            if (bannerInfos.size() != 0) {
                // With a banner at row 0, row 2 shows activities.get(1); without one, row 2 shows
                // activities.get(2).
                activity = activities.get(position - 1);
            } else {
                activity = activities.get(position);
            }
            ((ActivityViewHolder) holder).setActivityInfo(activity,false);
        }
    }

    /**
     * Footer holder whose normalTime field is filled by the generated view binder.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
