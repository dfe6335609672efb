/*
 * Shows one thumbnail per image of a single PhotoInfo in a list, and a tap returns that note and
 * the tapped image to the hosting activity as its result, then finishes it. The item count comes
 * from photoInfo.image_list, and each holder loads the thumbnail at its own position. photoInfo
 * must be set before the list asks for its count.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.entity.PhotoInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.m.databinding.ItemRecordImgBinding;

public class ReleasedNoteChildAdapter extends RecyclerView.Adapter {

    public Context context;
    PhotoInfo photoInfo;

    @Override
    public int getItemCount() {
        // An empty image_list shows no rows.
        return photoInfo.image_list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolder) viewHolder).bind(photoInfo, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // item_record_img holds the iv_photo that the holder loads.
        return new ViewHolder(ItemRecordImgBinding.inflate(LayoutInflater.from(context), viewGroup, false).getRoot());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        HhzImageView mIvPhoto;

        protected ViewHolder() {
            super(null);

        }

        ViewHolder(View itemView) {
            super(itemView);
            // The photo view is looked up directly in the inflated item.
            mIvPhoto = itemView.findViewById(R.id.iv_photo);
        }

        public void bind(PhotoInfo photoInfo, int p) {
            // p indexes image_list, so p = 2 loads the third image's thumbnail.
            BaseHhzImageLoader.loadImage(mIvPhoto, photoInfo.image_list.get(p).thumb_pic_url);
            // Returns the chosen note and image to the calling activity and closes it
            itemView.setOnClickListener(v->{
                // The click is reported to the analytics agent before the result is built.
                VdsAgent.lambdaOnClick(v);
                Intent data = new Intent();
                // The whole note and the one tapped image go under separate keys, so the receiver
                // gets both. The item's context is cast to Activity below, so the list must live
                // in an activity.
                data.putExtra("selected_note",photoInfo);
                data.putExtra("selected_note_child",photoInfo.image_list.get(p));
                ((Activity)itemView.getContext()).setResult(Activity.RESULT_OK,data);
                ((Activity)itemView.getContext()).finish();


            });
        }
    }
}
