/*
 * Shows a record's pictures as thumbnails in a RecyclerView with no header or footer. setPicList
 * copies the given pictures into the adapter's own list and redraws. Each view holder loads a
 * thumbnail URL and tags the image with the whole list and its index, so the shared click listener
 * can open a browser at that picture.
 */
package com.lorroro.m.ui.publish.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PicEntity;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecordImgItemAdapter extends BaseMultipleItemAdapter {
    private           LayoutInflater             inflater3;
    private           View.OnClickListener       imgClickListener;
    /**
     * The adapter owns this copy and only setPicList fills it, so later changes to a caller's list
     * do not reach the adapter.
     */
    private           List<PicEntity>            picList  = new ArrayList<>();

    public RecordImgItemAdapter(Context context, View.OnClickListener imgClickListener) {
        super(context);
        inflater3 = LayoutInflater.from(context);
        this.imgClickListener = imgClickListener;
    }

    @Override
    public int getDataCount() {
        return picList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordImgViewHolder){
            ((RecordImgViewHolder) holder).bind(picList, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        return new RecordImgViewHolder(inflater3.inflate(R.layout.item_record_img, parent, false), imgClickListener);
    }

    public void setPicList(List<PicEntity> picList) {
        // Clearing before addAll replaces the pictures rather than appending them; the argument
        // must be non-null for addAll.
        this.picList.clear();
        this.picList.addAll(picList);
        notifyDataSetChanged();
    }

    public class RecordImgViewHolder extends RecyclerView.ViewHolder {
        HhzImageView     image;

        private RecordImgViewHolder(View itemView, View.OnClickListener  listener) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            image.setOnClickListener(listener);
            // Sizes the image once per holder, at creation, from fixed grid values and a 142 dp
            // figure, before any bind.
            DisplayUtils.setViewSizeByGridOffset(image, 1, 1, 3, DisplayUtils.dipToPx(itemView.getContext(), 142.0F));
        }

        public void bind(List<PicEntity> picList, int position) {
            BaseHhzImageLoader.loadImage(image, picList.get(position).thumb_pic_url);
            // DecorateARecordFragment.onItemClick reads these two tags on iv_photo clicks to open
            // the browser at this index.
            image.setTag(R.id.tag_item, picList);
            image.setTag(R.id.tag_position, position);
        }
    }
}
