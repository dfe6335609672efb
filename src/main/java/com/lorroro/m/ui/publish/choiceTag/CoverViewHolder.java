/*
 * Holds one cover-image row in a RecyclerView. The whole row forwards clicks to the listener given
 * at creation, and bindBanner shows the first banner of a content item.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CoverViewHolder extends RecyclerView.ViewHolder {
    HhzImageView coverImage;

    public CoverViewHolder(View itemView, View.OnClickListener onClick) {
        super(itemView);
        this.coverImage = (HhzImageView) itemView.findViewById(R.id.ivCover);
        itemView.setOnClickListener(onClick);
    }

    public static CoverViewHolder create(ViewGroup parent, View.OnClickListener onClick) {
        // Inflates the row without attaching it, so the RecyclerView adds the row itself.
        return new CoverViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generate_tag_cover, parent, false), onClick);
    }

    public void bindBanner(ContentInfo contentInfo) {
        // Does nothing when there is no banner, so a recycled view keeps its previous image.
        if (contentInfo != null && contentInfo.banner_list != null && contentInfo.banner_list.size() > 0) {
            String path = contentInfo.banner_list.get(0).banner;
            // Sets the view's ratio to the image's height over its width before loading, so a
            // banner 1080 wide and 1440 high gets a ratio of 1.33.
            this.coverImage.setAspectRatio(((float) BitmapUtils.getImageHeight(path)) / ((float) BitmapUtils.getImageWidth(path)));
            BaseHhzImageLoader.loadImage(this.coverImage, path);
        }
    }
}
