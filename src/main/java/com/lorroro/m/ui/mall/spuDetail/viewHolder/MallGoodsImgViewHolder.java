/*
 * Shows one photo entry: a background picture, the poster's avatar and nickname, and the remark
 * text with emoji handling. The click listener given to the constructor is attached to the whole
 * item view, and bind leaves the photo and its position on that view as tags for the listener to
 * read.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.PhotoListInfo;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.emoji.EmojiUtils;
import com.lorroro.m.R;
import com.lorroro.m.utils.PhotoUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

/**
 * <p>图片条目
 */

public class MallGoodsImgViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    SimpleDraweeSpanTextView tvDesc;

    public MallGoodsImgViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(clickListener);
    }

    public void bind(PhotoListInfo photoInfo, int position) {

        // The background is loaded only when there is at least one image. With an empty list, ivBg
        // is cleared.
        if (photoInfo.photo_info.image_list.size() > 0) {
            // PhotoUtils.getImageUrl picks the background image from image_list using pin_pic_id
            // and the argument 1.
            BaseHhzImageLoader.loadImage(ivBg, PhotoUtils.getImageUrl(photoInfo.photo_info.image_list, photoInfo.photo_info.pin_pic_id, 1));
        } else {
            BaseHhzImageLoader.loadImage(ivBg, (String) null);
        }

        BaseHhzImageLoader.loadImage(ivIcon, photoInfo.user_info.avatar);
        tvName.setText(photoInfo.user_info.nick);
        // EmojiUtils puts the remark into the span-capable text view in place of a plain setText.
        EmojiUtils.setEmojiText(tvDesc, photoInfo.photo_info.remark);

        itemView.setTag(R.id.tag_object, photoInfo);
        itemView.setTag(R.id.tag_position, position);
    }
}
