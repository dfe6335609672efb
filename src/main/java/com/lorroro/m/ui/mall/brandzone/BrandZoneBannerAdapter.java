/*
 * Shows brand banners in a RecyclerView. setData replaces the item list. Each row inflates the
 * banner layout and shares the click listener passed to the constructor. bind tags the row with
 * its banner, stat type and position, sizes the row and image from the banner image's dimensions,
 * and loads the image. No header or footer holders are created.
 */
package com.lorroro.m.ui.mall.brandzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneBannerAdapter extends BaseMultipleItemAdapter {

    private LayoutInflater inflater;
    /**
     * Held as Object so setData accepts any list; onBindViewHolder casts each element to
     * ItemBannerInfo, so elements of another type fail with a ClassCastException at bind time.
     */
    private List<Object> items = new ArrayList<>();
    private View.OnClickListener clickListener;

    public BrandZoneBannerAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter;
     * passing null makes addAll throw.
     */
    public void setData(List<?> item) {
        items.clear();
        items.addAll(item);
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new BrandZoneBannerAdapter.BannerItemViewHolder(inflater.inflate(R.layout.item_brand_zone_banner, parent, false), clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only banner holders receive data; any other holder type is left untouched.
        if (holder instanceof BannerItemViewHolder) {
            ((BannerItemViewHolder) holder).bind((ItemBannerInfo) items.get(position), items.size(), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returning null means this adapter supplies no header holder.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public class BannerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_lantern_bg)
        RelativeLayout llLanternBg;
        @BindView(R.id.pic_view)
        HhzImageView picView;
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        private BannerItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(clickListener);
        }

        public void bind(ItemBannerInfo itemBannerInfo, int size, int pos) {
            // View ids such as iv_avatar serve only as distinct tag keys here, letting the click
            // listener read the banner, stat type and position from the row.
            itemView.setTag(R.id.iv_avatar, itemBannerInfo);
            itemView.setTag(R.id.userHomeActivity, itemBannerInfo.statType);
            itemView.setTag(R.id.flow_layout, Integer.valueOf(pos));
            PageTracker.bindStatSign(itemBannerInfo.statSign, itemView);

            // One dp in pixels. For example, if dip2px returns 3, the size argument below is 225
            // when there are several banners and 120 for a single banner.
            int value = DensityUtil.dip2px(itemView.getContext(), 1.0F);
            int maxWidth = BitmapUtils.getImageWidth(itemBannerInfo.banner);
            int maxHeight = BitmapUtils.getImageHeight(itemBannerInfo.banner);

            // The row and the picture get the same sizing, with 75 dp as the last argument when
            // more than one banner exists and 40 dp otherwise.
            DensityUtil.setViewSizeForDisplay(itemView, maxWidth, maxHeight, size > 1 ? 75 * value : 40 * value);
            DensityUtil.setViewSizeForDisplay(picView, maxWidth, maxHeight, size > 1 ? 75 * value : 40 * value);

            // The video icon shows only when is_adv is exactly "1"; null or any other value hides
            // it.
            ivVideo.setVisibility("1".equals(itemBannerInfo.is_adv) ? View.VISIBLE : View.GONE);
            BaseHhzImageLoader.loadImage(picView, itemBannerInfo.banner);
        }
    }
}
