/*
 * Shows a shop's title row. bind loads the shop's image into the avatar view and sets the shop
 * name.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ShopInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.imageView.HhzImageLoader;

public class ConfirmOrderShopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    public ConfirmOrderShopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Expects a non-null ShopInfo. The adapter passes formatInfos' shopInfo.shop_info here.
     */
    public void bind(ShopInfo shopInfo) {
        HhzImageLoader.loadImage(ivAvatar, shopInfo.imgurl);
        tvName.setText(shopInfo.shop_name);
    }
}
