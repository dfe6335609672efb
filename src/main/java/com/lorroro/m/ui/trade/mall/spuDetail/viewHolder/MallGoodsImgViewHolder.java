/*
 * Binds one photo tile, showing the cover image, the author's avatar and nickname, and the remark
 * with emoji rendering. The image click listener is attached once, to the whole tile. Each bind
 * stores the photo and its position as tags on the tile, so that listener can tell which tile was
 * tapped.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.emoji.SpanTextExtensionsKt;
import com.lorroro.m.R;
import com.lorroro.m.utils.DateUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsImgViewHolder extends RecyclerView.ViewHolder  {
    HhzImageView coverImage,avatarImage;
    TextView nameText;
    SimpleDraweeSpanTextView remarkText;

    public MallGoodsImgViewHolder(View itemView,View.OnClickListener imgClickListener) {
        super(itemView);
        findViews(itemView);
        itemView.setOnClickListener(imgClickListener);
    }

    public void bind(PhotoListInfo photoListInfo,int position) {
        // The cover is loaded only when the photo has at least one image; otherwise it is cleared.
        if (photoListInfo.photo_info.image_list.size() > 0) {
            // The cover URL comes from DateUtils.getImageUrl, given the image list, pin_pic_id and
            // 1.
            BaseHhzImageLoader.loadImage(coverImage, DateUtils.getImageUrl(photoListInfo.photo_info.image_list
                    , photoListInfo.photo_info.pin_pic_id, 1));
        } else {
            BaseHhzImageLoader.loadImage(coverImage, null);
        }
        BaseHhzImageLoader.loadImage(avatarImage, photoListInfo.user_info.avatar);
        nameText.setText(photoListInfo.user_info.nick);
        // The remark goes through setEmojiText rather than setText, so it is rendered by the emoji
        // span extension.
        SpanTextExtensionsKt.setEmojiText(remarkText, photoListInfo.photo_info.remark);
        itemView.setTag(R.id.tag_item, photoListInfo);
        // The position stored is the one passed at bind time. It is not refreshed if items later
        // move without a rebind.
        itemView.setTag(R.id.tag_position,position);
    }

    private void findViews(View itemView) {
        coverImage = itemView.findViewById(R.id.iv_bg);
        avatarImage = itemView.findViewById(R.id.iv_icon);
        nameText = itemView.findViewById(R.id.tv_name);
        remarkText = itemView.findViewById(R.id.tv_desc);
    }
}
