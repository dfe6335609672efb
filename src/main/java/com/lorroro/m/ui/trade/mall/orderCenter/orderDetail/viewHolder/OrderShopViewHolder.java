/*
 * Shows the shop row of an order detail. The constructor wires the caller's listeners once: the
 * icon and the name share the shop listener, and the service text gets its own. bindShop then
 * fills in the name and the cover image.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderShopBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderShopViewHolder extends RecyclerView.ViewHolder {
    AdapterOrderShopBinding shopBinding;

    public OrderShopViewHolder(View itemView, View.OnClickListener shopItem, View.OnClickListener shopService) {
        super(itemView);
        shopBinding = AdapterOrderShopBinding.bind(itemView);
        shopBinding.serviceText.setOnClickListener(shopService);
        shopBinding.iconImage.setOnClickListener(shopItem);
        shopBinding.nameText.setOnClickListener(shopItem);
    }

    public void bindShop(OrderShopSkusInfo orderGoodsModel) {
        // The shop_info object is stored under R.id.tag_item on both shop-click views, so the
        // shared listener can read which shop was tapped. The service text gets no tag here.
        shopBinding.iconImage.setTag(R.id.tag_item, orderGoodsModel.shop_info);
        shopBinding.nameText.setTag(R.id.tag_item, orderGoodsModel.shop_info);
        if (orderGoodsModel.shop_info.status == 6) {
            shopBinding.nameText.setText(orderGoodsModel.shop_info.shop_name);
            BaseHhzImageLoader.loadImage(shopBinding.iconImage, orderGoodsModel.shop_info.cover_img);
        } else {
            shopBinding.nameText.setText(orderGoodsModel.shop_info.shop_name);
            BaseHhzImageLoader.loadImage(shopBinding.iconImage, orderGoodsModel.shop_info.cover_img);
        }
    }
}
