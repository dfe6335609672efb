/*
 * RecyclerView adapter that shows a list of PicEntity photos as square images, one per row.
 * Callers hand it a list and a type through setDataWithType, or setData for type 0. Binding tags
 * each photo view with its position and the current type, and loads the thumbnail URL or the full
 * one. Every item view shares the single click listener given to the constructor.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsaravideo.R;
import com.entity.PicEntity;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import java.util.List;

public class Adapter extends RecyclerView.Adapter {

    private Context context;
    private View.OnClickListener clickListener;
    private List<PicEntity> pics;
    private int type;

    public Adapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Stores the caller's list reference and redraws every row. The one type value applies to all
     * rows until the next call.
     */
    void setDataWithType(List<PicEntity> data, int type) {
        this.pics = data;
        this.type = type;
        notifyDataSetChanged();
    }

    void setData(List<PicEntity> data) {
        setDataWithType(data, 0);
    }

    @Override
    public int getItemCount() {
        // A null list, before any data is set, shows zero rows.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // pics is non-null here, because getItemCount reports zero rows while it is null.
            PicEntity e = pics.get(position);
            Holder h = (Holder) holder;

            h.photo.setTag(R.id.tag_photo_position, position);
            h.photo.setTag(R.id.tag_photo_type, type);

            // TextUtils.isEmpty treats null and "" alike, so either kind of missing thumbnail
            // falls back to pic_url.
            String url = !TextUtils.isEmpty(e.thumb_pic_url) ? e.thumb_pic_url : e.pic_url;
            h.loadPhoto(url);
        }
    }

    @NonNull
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context)
                .inflate(2131559304, viewGroup, false), clickListener);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo) HhzImageView photo;

        public Holder(View itemView, View.OnClickListener l) {
            super(itemView);
            // Binding must run before photo is used on the next lines, or photo is still null.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(l);
            // A ratio of 1.0 keeps each photo square.
            photo.setAspectRatio(1.0F);
        }

        public void loadPhoto(String url) {
            HhzImageLoader.loadImageUrlTo(photo,url);
        }
    }
}
