/*
 * Shows one section of rows that all share a single view type, chosen once in the constructor.
 * setItems replaces the backing list and redraws, and getItemViewType reports that fixed type for
 * each content row. onCreateContentViewHolder picks one of three holders for it, and
 * onBindViewHolder casts the item at that position to the entity that holder expects. All holders
 * share the one click listener passed in.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListNewViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallGroupBookingdAdapter extends BaseMultipleItemAdapter {
    /**
     * The adapter owns this list, because setItems copies into it rather than keeping the caller's
     * list. Its elements must be MallGoodsInfo for view types 1031 and 1029 and ItemBannerInfo for
     * 1030, or the casts in onBindViewHolder throw ClassCastException.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Must be 1031, 1029 or 1030, because it is the type of every content row and
     * onCreateContentViewHolder returns null for any other value.
     */
    private int groupViewType;
    private View.OnClickListener clickListener;
    private LayoutInflater inflater;

    public MallGroupBookingdAdapter(Context context, int groupViewType, View.OnClickListener onClickListener) {
        super(context);
        this.groupViewType = groupViewType;
        inflater = LayoutInflater.from(context);
        this.clickListener = onClickListener;
    }

    /**
     * Clearing first makes repeated calls replace the rows rather than append to them, and a null
     * list makes addAll throw. notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Each branch matches one value of groupViewType: 1031 builds a MallGoodsListViewHolder on
        // the group-booking layout, 1029 builds a MallGoodsListNewViewHolder, and 1030 builds the
        // banner row defined below.
        if (viewType == 1031) {
            return new MallGoodsListViewHolder(inflater.inflate(R.layout.item_mall_group_booking, parent, false), 4, clickListener, null);
        } else if (viewType == 1029){
            return MallGoodsListNewViewHolder.create(parent, 1, clickListener, null);
        } else if (viewType == 1030) {
            return new ZhuFriendsSellViewHolder(inflater.inflate(R.layout.item_zhu_friends_sell, parent, false), clickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int superItemViewType = super.getItemViewType(position);
        // content rows all use the view type given to the constructor
        if (superItemViewType == 9799) {
            return groupViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, with no header offset, so content must start at adapter
        // position 0. This adapter never creates header or bottom holders, because their factories
        // return null.
        if (holder instanceof MallGoodsListViewHolder) {
            MallGoodsInfo item = (MallGoodsInfo) items.get(position);
            ((MallGoodsListViewHolder) holder).bindData(item, position);
        } else if(holder instanceof ZhuFriendsSellViewHolder) {
            ItemBannerInfo item = (ItemBannerInfo) items.get(position);
            ((ZhuFriendsSellViewHolder) holder).bindItem(item, position);
        } else if (holder instanceof MallGoodsListNewViewHolder) {
            MallGoodsInfo item = (MallGoodsInfo) items.get(position);
            ((MallGoodsListNewViewHolder) holder).bindGoods(item, position);
        }
    }

    public class ZhuFriendsSellViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descView;
        HhzImageView bannerView;

        private ZhuFriendsSellViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            titleView = itemView.findViewById(com.lorroro.base.R.id.tvTitle);
            descView = itemView.findViewById(R.id.tv_des);
            bannerView = itemView.findViewById(R.id.iv_banner);
            itemView.setOnClickListener(listener);
            // Sizes each row through DisplayUtils from the grid arguments and from 76dp converted
            // to pixels for the screen density.
            DisplayUtils.setViewSizeByGrid(itemView, 6, 5, 3, DisplayUtils.dip2px(itemView.getContext(), 76.0f));
        }

        public void bindItem(ItemBannerInfo food, int position) {
            PageTracker.bindStatSign(food.statSign, itemView);
            titleView.setText(food.title);
            descView.setText(food.banner_desc);
            BaseHhzImageLoader.loadImage(bannerView, food.banner);
            // The tags are reset on every bind, so a recycled view carries the current row's data.
            // The shared click listener receives only the view and can read the item, stat type
            // and position from these tags.
            itemView.setTag(R.id.tag_item, food);
            itemView.setTag(R.id.tag_type, food.statType);
            itemView.setTag(R.id.tag_position, position);
        }
    }

}
