/*
 * Shows evaluation pictures, one square HhzImageView per PicEntity, loading the thumbnail URL when
 * present and the full URL otherwise. A tap goes to the plain click listener if the first
 * constructor supplied one; otherwise it goes to the PicClickListener with the item index and the
 * list. Each image carries two tags: its index in the list and the adapter-wide position set at
 * construction or through setPicsWithPosition.
 */
package com.lorroro.m.ui.decoration.common.evaluate;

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
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateListFragment;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePicAdapter extends RecyclerView.Adapter {
    private Context                        context;
    private View.OnClickListener           clickListener;
    private EvaluateListFragment.PicClickListener picClickListener;
    private List<PicEntity>               pics;
    private int position;


    /**
     * Leaves pics null, so the list shows nothing until setPics or setPicsWithPosition is called.
     */
    public EvaluatePicAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public EvaluatePicAdapter(Context context, EvaluateListFragment.PicClickListener picClickListener, ArrayList<PicEntity> pics, int position) {
        this.context = context;
        this.picClickListener = picClickListener;
        this.pics = pics;
        this.position = position;
    }

    /**
     * clickListener wins when both are set. With neither set, the tap is only reported to
     * VdsAgent.
     */
    private void onItemClick(int position, View v) {
        VdsAgent.lambdaOnClick(v);
        if (clickListener != null) {
            clickListener.onClick(v);
        } else if (picClickListener != null) {
            picClickListener.onPicClick(v,position,pics);
        }
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    /**
     * Returns a fresh list even when pics is null, so callers can change it without touching the
     * adapter's data.
     */
    public ArrayList<PicEntity> getPicsCopy() {
        return pics == null ? new ArrayList<>() : new ArrayList<>(pics);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            PicEntity picEntity = pics.get(position);
            Holder h = (Holder) holder;
            h.image.setTag(R.id.tag_position, position);
            // this.position is the adapter-wide value, not the item index. For example, after
            // setPicsWithPosition(list, 2) every image carries 2 here and its own 0, 1, 2 and so
            // on under tag_position.
            h.image.setTag(R.id.tag_id, this.position);

            // An empty or null thumb_pic_url falls back to pic_url.
            String pic_url = TextUtils.isEmpty(picEntity.thumb_pic_url) ? picEntity.pic_url : picEntity.thumb_pic_url;
            h.image.setOnClickListener(v -> onItemClick(position, v));
            h.loadImage(pic_url);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_pic, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {
        HhzImageView image;

        public Holder(View itemView) {
            super(itemView);
            image = (HhzImageView) itemView.findViewById(R.id.iv_photo);
            // An aspect ratio of 1 keeps every cell square.
            image.setAspectRatio(1);
        }

        public void loadImage(String imgUrl) {
            BaseHhzImageLoader.loadImage(image, imgUrl);
        }
    }

    /**
     * Resets the adapter-wide position to 0.
     */
    public void setPics(List<PicEntity> pics) {
        setPicsWithPosition(pics,0);
    }


    public void setPicsWithPosition(List<PicEntity> pics, int position) {
        this.pics = pics;
        this.position = position;
        this.notifyDataSetChanged();
    }
}
