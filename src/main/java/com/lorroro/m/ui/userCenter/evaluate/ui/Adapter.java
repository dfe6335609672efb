/*
 * Shows square photo thumbnails in a RecyclerView from a list of PicEntity items, tagging each
 * image view with its item index and with the adapter's own position value. A click goes to the
 * plain OnClickListener when one was given, and otherwise to the PhotoClickListener with the index
 * and the whole list. The items can be replaced at any time through setItems or resetItems, and
 * each of these redraws every row.
 */
package com.lorroro.m.ui.userCenter.evaluate.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.PicEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter {
    private Context context;
    private List<PicEntity> items;
    private EvaluateListFragment.PhotoClickListener listener;
    private View.OnClickListener clickListener;
    /**
     * Not an item index: it is a value supplied by the caller and stored on every image under
     * R.id.image_id; resetItems sets it to 0.
     */
    private int position;

    /**
     * With this constructor, items stay null and the list shows nothing until setItems is called.
     */
    public Adapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    public Adapter(Context context, EvaluateListFragment.PhotoClickListener listener, ArrayList<PicEntity> items, int position) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    public void setItems(List<PicEntity> items, int position) {
        this.items = items;
        this.position = position;
        notifyDataSetChanged();
    }

    public void resetItems(List<PicEntity> items) {
        setItems(items, 0);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_user_eva_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            final PicEntity picEntity = items.get(position);
            Holder _holder = (Holder) holder;
            _holder.image.setTag(R.id.layout_id, position);
            _holder.image.setTag(R.id.image_id, this.position);
            // The thumbnail is preferred; pic_url is used when thumb_pic_url is null or empty.
            String url = TextUtils.isEmpty(picEntity.thumb_pic_url) ? picEntity.pic_url : picEntity.thumb_pic_url;
            // Here position is the index at bind time, while items is read when the click happens,
            // so the listener receives the current list.
            _holder.image.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (clickListener != null) {
                    clickListener.onClick(v);
                } else if (listener != null) {
                    listener.onPhotoClick(v, position, items);
                }
            });
            _holder.loadImage(url);
        }
    }


    public class Holder extends
            RecyclerView.ViewHolder {
        HhzImageView image;

        public Holder(View v) {
            super(v);
            image = v.findViewById(R.id.iv_photo);
            // An aspect ratio of 1.0 makes each cell square.
            image.setAspectRatio(1.0f);
        }

        public void loadImage(String url) {
            BaseHhzImageLoader.loadImage(image, url);
        }

    }
}
