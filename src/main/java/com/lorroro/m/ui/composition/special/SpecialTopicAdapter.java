/*
 * Supplies the rows of the topic list: an optional banner header, one picture row per topic, and a
 * footer. Photos build up across pages through updatePhotos, while setBanners replaces the banners
 * wholesale. setBanners also sets the header and footer slot counts that onBindViewHolder uses to
 * map a position to a banner, a photo or the footer, and both header and content rows use
 * SpecialTopicViewHolder.
 */
package com.lorroro.m.ui.composition.special;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.entity.PhotoHomeInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicAdapter extends BaseMultipleItemAdapter {
    private List<PhotoHomeInfo> photos = new ArrayList<>();
    private List<ItemBannerInfo> banners = new ArrayList<>();

    /**
     * Appends a page of photos, and isRefresh clears the existing rows first; a null list adds
     * nothing, so updatePhotos(null, true) just empties the content.
     */
    public void updatePhotos(List<PhotoHomeInfo> photos, boolean isRefresh) {
        if (isRefresh) {
            this.photos.clear();
        }
        if (photos != null) {
            this.photos.addAll(photos);
        }
    }

    /**
     * A null or empty list leaves no banners and sets headerCount to 0.
     */
    public void setBanners(List<ItemBannerInfo> banners) {
        this.banners.clear();
        if (banners != null) {
            this.banners.addAll(banners);
        }
        // one header slot while banners exist, always one footer
        headerCount = this.banners.size() > 0 ? 1 : 0;
        footerCount = 1;
    }

    public SpecialTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent, int viewType) {
        return new SpecialTopicViewHolder(inflater.inflate(R.layout.item_special_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SpecialTopicViewHolder(inflater.inflate(R.layout.item_special_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpecialTopicViewHolder) {
            // With headerCount 1, position 0 shows banners.get(0) and position 1 shows
            // photos.get(0); with headerCount 0 the check compares against -1, so no position
            // matches and position 0 maps to photos.get(0).
            if (position == headerCount - 1) {
                ((SpecialTopicViewHolder) holder).bindBanner(banners.get(0));
            } else {
                ((SpecialTopicViewHolder) holder).bindPhoto(photos.get(position - headerCount));
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).bind();
        }
    }

    @Override
    public int getContentItemCount() {
        return photos.size();
    }
}
