/*
 * Shows a list of square photo thumbnails, one per PicEntity, and routes taps to a caller. Each
 * image view carries its position and the adapter's selectedIndex as tags. A tap goes to the
 * View.OnClickListener if one was given, otherwise to the photo callback with the position and the
 * whole list. The listener constructor starts with no pictures until setData or setPics supplies
 * them. The callback constructor takes the list directly and does not notify.
 */
package com.lorroro.m.ui.decoration.common.evaluate.ui;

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
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends RecyclerView.Adapter {
    private Context context;
    private EvaluateListFragment.OnPhotoClickListener callback;
    private List<PicEntity> pics;
    /**
     * Not used for display; it only reaches the click handler through the R.id.selected_index tag.
     */
    private int selectedIndex;
    private View.OnClickListener clickListener;

    public Adapter(Context context, View.OnClickListener listener) {
        this.context = context;
        clickListener = listener;
    }

    public void setData(List<PicEntity> pics, int selected) {
        this.pics = pics;
        this.selectedIndex = selected;
        notifyDataSetChanged();
    }

    /**
     * Shows the new list with the selection reset to index 0.
     */
    public void setPics(List<PicEntity> pics) {
        this.setData(pics, 0);
    }

    @Override
    public int getItemCount() {
        // A null list, as after the listener constructor, shows no rows.
        if (pics == null) {
            return 0;
        }
        return pics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            PicEntity entity = pics.get(position);
            Holder imageHolder = (Holder) holder;
            imageHolder.image.setTag(R.id.data_index, position);
            imageHolder.image.setTag(R.id.selected_index, selectedIndex);
            String url = entity.thumb_pic_url;
            // Falls back to the full picture URL when the thumbnail URL is null or empty.
            if (TextUtils.isEmpty(entity.thumb_pic_url)) {
                url = entity.pic_url;
            }
            // The listener is replaced on every bind so the captured position matches the current
            // row. clickListener takes precedence, and when neither is set a tap does nothing.
            imageHolder.image.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (clickListener != null) {
                    clickListener.onClick(v);
                } else if (callback != null) {
                    callback.onPhotoClick(v, position, pics);
                }
            });
            imageHolder.loadImage(url);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_center_header_photo_item, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        HhzImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            // A ratio of 1 makes each thumbnail square.
            image.setAspectRatio(1f);
        }

        public void loadImage(String url) {
            ImageLoader.loadImage(image, url);
        }
    }

    public Adapter(Context context, EvaluateListFragment.OnPhotoClickListener callback, ArrayList<PicEntity> pics, int selectedIndex) {
        this.context = context;
        this.callback = callback;
        this.pics = pics;
        this.selectedIndex = selectedIndex;
    }
}
