/*
 * Renders brand banners as image cells in a RecyclerView, each sized from its own image's width
 * and height. replaceItems swaps the whole list and redraws. Every item must be an ItemBannerInfo,
 * because binding casts it. Each cell carries its item, stat type and position as view tags and
 * passes clicks to the listener given at construction. The bottom margin is larger when more than
 * one banner is shown.
 */
package com.lorroro.m.ui.trade.mall.brandzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemBrandBannerBinding;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrandZoneBannerAdapter extends BaseMultipleItemAdapter {
    private List<Object> items = new ArrayList<>();
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public BrandZoneBannerAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    /**
     * Clears before adding, so repeated calls never stack banners; the new list holds the caller's
     * element objects themselves.
     */
    public void replaceItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new BannerItemViewHolder(ItemBrandBannerBinding.inflate(inflater, parent, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerItemViewHolder) {
            // No header offset is applied, so adapter position equals list index, and the cast
            // needs every element to be an ItemBannerInfo.
            ItemBannerInfo itemInfo = (ItemBannerInfo) items.get(position);
            ((BannerItemViewHolder) holder).bind(itemInfo, items.size(), position);
        }
    }

    public class BannerItemViewHolder extends RecyclerView.ViewHolder {
        ItemBrandBannerBinding binding;

        public void bind(ItemBannerInfo info, int count, int position) {
            // These tags let the shared click listener tell which banner, stat type and index was
            // tapped.
            binding.getRoot().setTag(R.id.tag_item, info);
            binding.getRoot().setTag(R.id.tag_type, info.statType);
            binding.getRoot().setTag(R.id.tag_position, position);
            PageTracker.bindStatSign(info.statSign, itemView);

            int padding = DisplayUtils.dip2px(itemView.getContext(), 1.0F);
            int w = BitmapUtils.getImageWidth(info.banner);
            int h = BitmapUtils.getImageHeight(info.banner);
            int bottomMargin;
            // Several banners get a bottom margin of 75 one-dp units and a single banner 40; with
            // count 3 the margin is 75 * padding.
            if (count > 1) {
                bottomMargin = 75 * padding;
            } else {
                bottomMargin = 40 * padding;
            }
            // The cell and its image view are resized with the same width, height and margin.
            DisplayUtils.resizeByImageSize(itemView, w, h, bottomMargin);
            DisplayUtils.resizeByImageSize(binding.ivBanner, w, h, bottomMargin);
            // Calling equals on the literal tolerates a null is_adv, which simply hides the ad
            // tag.
            binding.adTag.setVisibility("1".equals(info.is_adv) ? View.VISIBLE : View.GONE);
            BaseHhzImageLoader.loadImage(binding.ivBanner, info.banner);
        }


        private BannerItemViewHolder(ItemBrandBannerBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view carries the tags set in bind, so clicks are attached to it rather than
            // to the image.
            binding.getRoot().setOnClickListener(listener);
        }
    }
}
