/*
 * Shows one square thumbnail in a horizontal strip of special images, passing taps to a shared
 * listener with the owning ContentInfo in the tag.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallSpecialImgViewHolder extends RecyclerView.ViewHolder {

    HhzImageView image;

    public MallSpecialImgViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_special_img_item);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width is (screen − 21dp) / 3.5, so three and a half tiles fit across: at 1080px and
        // density 3 that is (1080 − 63) / 3.5 = 290px. Height equals width for a square, and a 7dp
        // right gap follows each tile.
        layoutParams.width = (int) ((DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(itemView.getContext(), 21)) / 3.5f);
        layoutParams.height = layoutParams.width;
        layoutParams.setMargins(0, 0, DisplayUtils.dp2px(itemView.getContext(), 7), 0);
        image.setLayoutParams(layoutParams);
        image.setOnClickListener(clickListener);

    }

    public void bindImage(String url, ContentInfo contentInfo) {
        BaseHhzImageLoader.load(image, url);
        image.setTag(R.id.tag_item, contentInfo);
    }
}
