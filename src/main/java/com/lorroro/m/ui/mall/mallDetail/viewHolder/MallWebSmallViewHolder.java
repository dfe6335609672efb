/*
 * Shows one half-width mall card in a RecyclerView list. create inflates the item layout, and the
 * constructor binds its views and puts the caller's click listener on the card container. bindData
 * then picks the image source by content type, sizes the image to half the screen width while
 * keeping its aspect ratio, loads it, and stores the data in view tags that the shared click
 * listener can read back.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.MallWebInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.stat.StatSignHelper;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoadHelper;

public class MallWebSmallViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.iv_bg)
    HhzImageView ivBg;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    public MallWebSmallViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlItem.setOnClickListener(onClickListener);
    }

    public static MallWebSmallViewHolder create(ViewGroup parent, View.OnClickListener onClickListener) {
        return new MallWebSmallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_web_small, parent, false),onClickListener);
    }


    /**
     * Type 1028 reads banner_info and its banner image; any other type reads special_info and its
     * special_img, so the field matching the type must be filled.
     */
    public void bindData(ContentInfo info, int position) {
        if(info.type==1028){
            MallWebInfo bannerInfo = info.banner_info;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: a 1080 px wide screen at 3x density gives 540 - 60 = 480 px, and an 800x600
            // image then gets height 600*480/800 = 360; multiplying before dividing leaves integer
            // truncation to the last step.
            layoutParams.width=JApplication.displayWidth / 2 -DensityUtil.dpToPx(ivBg.getContext(), 20.0f);
            layoutParams.height=BitmapUtils.getImageHeight(bannerInfo.banner)*layoutParams.width/BitmapUtils.getImageWidth(bannerInfo.banner);
            ivBg.setLayoutParams(layoutParams);
            ImageLoadHelper.load(ivBg,bannerInfo.banner);
            tvTag.setText(tvTag.getContext().getString(com.lorroro.m.R.string.mall_discount_rules_small_notice));
            // The tags carry the whole ContentInfo and the adapter position to the click listener
            // set in the constructor.
            rlItem.setTag(R.id.key_data, info);
            rlItem.setTag(R.id.key_position, position);
            StatSignHelper.bindStatSign(info.banner_info.statSign,rlItem);
        }else {
            MallWebInfo webInfo = info.special_info;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width=JApplication.displayWidth / 2 -DensityUtil.dpToPx(ivBg.getContext(), 20.0f);
            layoutParams.height=BitmapUtils.getImageHeight(webInfo.special_img)*layoutParams.width/BitmapUtils.getImageWidth(webInfo.special_img);
            ivBg.setLayoutParams(layoutParams);
            ImageLoadHelper.load(ivBg,webInfo.special_img);
            tvTag.setText(tvTag.getContext().getString(com.lorroro.m.R.string.mall_discount_rules_small_notice));
            // In this branch key_data holds the MallWebInfo rather than the ContentInfo and no
            // position tag is written, so a listener reading these tags must handle both shapes.
            rlItem.setTag(R.id.key_data,info.special_info);
            StatSignHelper.bindStatSign(webInfo.statSign,rlItem);
        }
    }
}
