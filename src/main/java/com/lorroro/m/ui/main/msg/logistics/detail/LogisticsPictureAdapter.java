/*
 * Feeds the horizontal thumbnail strip in LogisticsAdapter's SKU header row, with one square image
 * per SKU loaded from its thumb_cover_img. getContentItemCount reports the SKU list size, and
 * onBindViewHolder uses the position directly as the list index. The header and footer factories
 * create no holders.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PackageListEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterPhotoNewBinding;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class LogisticsPictureAdapter extends BaseMultipleItemAdapter {

    private ArrayList<PackageListEntity.SkuList> skuList;

    /**
     * skuList must be non-null, because getContentItemCount calls size() on it.
     */
    public LogisticsPictureAdapter(Context context, ArrayList<PackageListEntity.SkuList> skuList) {
        super(context);
        this.skuList = skuList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return new PictureViewHolder(AdapterPhotoNewBinding.inflate(inflater, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return skuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PictureViewHolder) {
            PackageListEntity.SkuList photo = skuList.get(position);
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            BaseHhzImageLoader.loadImage(viewHolder.imageView, photo.thumb_cover_img);
            // Stores the row's position on the item view under tag_position, where code holding
            // the view can read it back.
            viewHolder.itemView.setTag(R.id.tag_position, position);
        }
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        HhzImageView imageView;

        public PictureViewHolder(AdapterPhotoNewBinding view) {
            super(view.getRoot());
            imageView = view.sdv1;
            // 8dp converted to pixels serves as the unit: the image becomes a square of ten units
            // (80dp) with one unit of right margin. For example, at density 2 the unit is 16px,
            // giving 160px sides. The layout params are changed in place before the first layout.
            int paddingLeft = DisplayUtils.dipToPx(itemView.getContext(), 8);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = paddingLeft * 10;
            layoutParams.rightMargin = paddingLeft;
        }
    }
}
