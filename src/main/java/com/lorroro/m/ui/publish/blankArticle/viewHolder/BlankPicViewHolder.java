/*
 * Holder for picture rows of type 3 and for type 4 rows. For type 3, bind tags the image and
 * delete button with the row's index and type, sizes the image from a remote URL or a local file,
 * shows a loading overlay when a local file is used, and shows the delete button only when
 * photo_state is 0. For type 4 it hides those views and shows videoIcon. One click listener serves
 * the image, the delete button and the refresh layout.
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankContentEntity;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class BlankPicViewHolder extends RecyclerView.ViewHolder {

    HhzImageView image;
    ImageView deleteButton;
    ImageView loadingView;
    LinearLayout refreshLayout;
    ImageView videoIcon;

    View.OnClickListener clickListener;

    public BlankPicViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        initView(itemView);
        // The tags written in bind let this one shared listener tell which item and which row type
        // was clicked.
        this.image.setOnClickListener(clickListener);
        this.deleteButton.setOnClickListener(clickListener);
        this.refreshLayout.setOnClickListener(clickListener);
    }

    public static BlankPicViewHolder create(ViewGroup parent,
                                            int editPosition,
                                            List<BlankContentEntity> contentList,
                                            View.OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_content_pic, parent, false);
        return new BlankPicViewHolder(view, clickListener);
    }

    private void initView(View itemView) {
        this.image = (HhzImageView) itemView.findViewById(R.id.iv_bg);
        this.deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
        this.refreshLayout = (LinearLayout) itemView.findViewById(R.id.ll_refresh);
        this.loadingView = (ImageView) itemView.findViewById(R.id.iv_loading);
        this.videoIcon = (ImageView) itemView.findViewById(R.id.iv_video);

    }

    public void bind(BlankContentEntity entity, int position) {

        if (entity.type == 3) {
            this.videoIcon.setVisibility(View.GONE);
            this.image.setVisibility(View.VISIBLE);

            // The position here is the contentList index, since the adapter subtracts headerCount
            // before calling bind.
            this.deleteButton.setTag(R.id.tag_position, position);
            this.deleteButton.setTag(R.id.tag_type, 3);
            this.image.setTag(R.id.tag_position, position);
            this.image.setTag(R.id.tag_type, 3);

            // Width is screen width minus 40dp; height is screen width times the BitmapUtils width
            // over height for the URL, in integer arithmetic, so 1080 with 800 and 600 gives 1440,
            // and a zero height throws ArithmeticException.
            if (!TextUtils.isEmpty(entity.pic.url)) {
                this.loadingView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) image.getLayoutParams();
                layoutParams1.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(this.image.getContext(), 40.0F);
                layoutParams1.height = DisplayUtils.getScreenWidth() * BitmapUtils.getImageWidth(entity.pic.url) / BitmapUtils.getImageHeight(entity.pic.url);
                this.image.setLayoutParams(layoutParams1);
                BaseHhzImageLoader.loadImage(this.image, entity.pic.url);
            }

            // Runs after the URL branch, so when both url and local_path are set, the local sizing
            // and visible loading overlay win; when neither is set, the image keeps whatever size
            // and picture the recycled view already held.
            if (!TextUtils.isEmpty(entity.pic.local_path)) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) image.getLayoutParams();
                layoutParams1.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(this.image.getContext(), 40.0F);
                // Here the factor is h over w, e.g. 1080 times 600 over 800 gives 810.
                layoutParams1.height = DisplayUtils.getScreenWidth() * entity.pic.h / entity.pic.w;
                this.image.setLayoutParams(layoutParams1);
                this.loadingView.setLayoutParams(layoutParams1);

                this.loadingView.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImageWithCache(this.image, entity.pic.local_path, false);
            }
            // A photo_state of 0 shows the delete button; any other value hides it.
            if (entity.pic.photo_state == 0) {
                this.deleteButton.setVisibility(View.VISIBLE);
            } else {
                this.deleteButton.setVisibility(View.GONE);
            }
        } else if (entity.type == 4) {
            this.deleteButton.setVisibility(View.GONE);
            this.videoIcon.setVisibility(View.VISIBLE);
            this.image.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            BaseHhzImageLoader.loadResourceImage(image, R.mipmap.ich_video_place);

        }

    }

}
