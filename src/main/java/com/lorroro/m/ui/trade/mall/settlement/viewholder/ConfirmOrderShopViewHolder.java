/*
 * Shows the shop header on the confirm-order page: the shop's avatar, loaded from imgurl, and its
 * name. Both views are looked up once in the constructor and reused on every bindShop call.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ShopInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ConfirmOrderShopViewHolder extends RecyclerView.ViewHolder {
    HhzImageView imageView;
    TextView nameView;

    public ConfirmOrderShopViewHolder(View view) {
        super(view);
        this.imageView = (HhzImageView) view.findViewById(R.id.ivAvatar);
        this.nameView = (TextView) view.findViewById(R.id.tvName);
    }

    public void bindShop(ShopInfo shopInfo) {
        BaseHhzImageLoader.loadImage(this.imageView, shopInfo.imgurl);
        this.nameView.setText(shopInfo.shop_name);
    }
}
