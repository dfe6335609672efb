/*
 * Adapter that shows one thumbnail per SKU from the list given to its constructor, using the
 * photo-holder path of BaseMultipleItemAdapter. The item count comes straight from the list size,
 * and the header and footer factories return null. Each bound holder loads the SKU's
 * thumb_cover_img and tags its item view with the position.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PackageListEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class LogisticsPictureAdapter extends BaseMultipleItemAdapter {
    /**
     * The list is held by reference, not copied. A null list makes getContentItemCount throw.
     */
    private ArrayList<PackageListEntity.SkuList> skuList;

    public LogisticsPictureAdapter(Context context, ArrayList<PackageListEntity.SkuList> skuList) {
        super(context);
        this.skuList = skuList;
    }
    
    @Override
    public int getContentItemCount() {
        return skuList.size();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreatePhotoViewHolder(ViewGroup parent, int viewType) {
        // Every content item gets a PhotoHolder on the same layout, whatever its viewType.
        return new PhotoHolder(ViewInflater.inflate(2131558639, parent, false));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PhotoHolder) {
            // The position indexes skuList directly, with no header offset applied.
            PackageListEntity.SkuList data = skuList.get(position);
            PhotoHolder photoHolder = (PhotoHolder) holder;
            BaseHhzImageLoader.loadImage(photoHolder.sdv1, data.thumb_cover_img);
            // The position is stored under the R.id.image tag key, so code that holds only the
            // item view can recover it.
            photoHolder.itemView.setTag(R.id.image, position);
        }
    }
    
    static class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbImage)
        HhzImageView sdv1;
        
        public PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            
            // The result of DensityUtil.a for 8.0F sets the right margin, and ten times that value
            // sets both width and height. So if it returns 24, the image is 240 by 240 with a 24
            // right margin.
            int margin = DensityUtil.a(itemView.getContext(), 8.0F);
            
            // The cast requires the image's layout params to be FrameLayout params. They are
            // changed in place, not reassigned.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sdv1.getLayoutParams();
            layoutParams.width = layoutParams.height = margin * 10;
            layoutParams.rightMargin = margin;
        }
    }
}
