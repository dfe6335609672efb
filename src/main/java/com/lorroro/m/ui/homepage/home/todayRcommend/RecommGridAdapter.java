/*
 * Adapts a list of PhotoListInfo items for a given date into square grid cells. Each cell shows
 * the photo or video thumbnail, a like button and an album icon. All data rows use one PhotoHolder
 * layout. Adapter positions are shifted by the base class's headerCount to reach list indexes.
 * Click handling is left to the two listeners passed in, which find the item, date and position
 * through view tags set during binding. A rebind that carries payloads refreshes only the like
 * state and leaves the image alone.
 */
package com.lorroro.m.ui.homepage.home.todayRcommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.ContentInfoUtils;
import com.lorroro.mobile.utils.WaterfallIconUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class RecommGridAdapter extends BaseMultipleItemAdapter {
    private String date;
    private List<PhotoListInfo> photoList;
    private View.OnClickListener onItemClickListener;
    private View.OnClickListener onLikeClickListener;

    /**
     * The list is kept by reference, so callers change it in place and then notify the adapter.
     * The date is written into each cell's tags.
     */
    public RecommGridAdapter(Context context, List<PhotoListInfo> photoList, String date, View.OnClickListener onClickListener, View.OnClickListener likeClickListener) {
        super(context);
        this.photoList = photoList;
        this.date = date;
        this.onItemClickListener = onClickListener;
        this.onLikeClickListener = likeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        // Both listeners are attached once when the holder is created, not on each bind.
        return new PhotoHolder(inflater.inflate(R.layout.fresco_drawable, parent, false), onItemClickListener, onLikeClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            // Converts the adapter position to a list index; with headerCount 1, adapter position
            // 4 binds photoList item 3.
            position = position - headerCount;
            PhotoHolder.bind((PhotoHolder) holder, photoList.get(position), position, date);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload only refreshes the like button of
        // a PhotoHolder, which avoids reloading its image.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // index into the data list, skipping header rows
            int dataPosition = position - headerCount;
            if (holder instanceof PhotoHolder) {
                ((PhotoHolder) holder).updateLikeState(photoList.get(dataPosition));
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero data rows.
        return photoList != null ? photoList.size() : 0;
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        HhzImageView photoImage;
        ImageView albumImage;
        ImageView likeButton;

        PhotoHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener onLikeClickListener) {
            super(itemView);
            photoImage = (HhzImageView) itemView.findViewById(R.id.iv_bg);
            likeButton = (ImageView) itemView.findViewById(R.id.iv_like);
            albumImage = (ImageView) itemView.findViewById(R.id.iv_album);
            // An aspect ratio of 1 keeps each cell's image square.
            photoImage.setAspectRatio(1);
            itemView.setOnClickListener(onClickListener);
            likeButton.setOnClickListener(onLikeClickListener);
            DisplayUtils.setViewSizeByGridOffset(itemView, 1, 1, 3, DisplayUtils.dipToPx(itemView.getContext(), 42));
        }

        static void bind(PhotoHolder holder, PhotoListInfo photoListInfo, int position, String date) {
            holder.bindPhoto(photoListInfo, position, date);
        }

        private void bindPhoto(PhotoListInfo photoListInfo, int position, String date) {
            // The button shows as liked only when is_liked is exactly 1; any other value shows it
            // unliked.
            likeButton.setSelected(photoListInfo.photo_info.is_liked == 1);
            // Items with video info and a non-empty thumbnail show the video image; all others
            // show the picture chosen by pin_pic_id from image_list.
            if (photoListInfo.photo_info.video_info != null && !TextUtils.isEmpty(photoListInfo.photo_info.video_info.thumb_pic_url)) {
                BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getVideoUrl(photoListInfo.photo_info.video_info, 3));
            } else {
                BaseHhzImageLoader.loadImage(photoImage, ContentInfoUtils.getPicUrlById(photoListInfo.photo_info.image_list, photoListInfo.photo_info.pin_pic_id, 3));
            }
            // The like listener finds the item on the button's tag_item. On the cell, tag_item
            // holds the date string, while tag_type holds the item and tag_position holds its list
            // index.
            likeButton.setTag(R.id.tag_item, photoListInfo);
            itemView.setTag(R.id.tag_item, date);
            itemView.setTag(R.id.tag_type, photoListInfo);
            itemView.setTag(R.id.tag_position, position);
            WaterfallIconUtils.bindPhotoListIcon(photoListInfo, albumImage);
        }

        /**
         * Used by payload rebinds to update only the like button after the item's is_liked value
         * changes.
         */
        public void updateLikeState(PhotoListInfo photoListInfo) {
            likeButton.setSelected(photoListInfo.photo_info.is_liked == 1);
        }
    }
}
