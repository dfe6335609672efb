/*
 * Binds a goods row shown in the replace-goods list when the SKU's status is not 1. It shows the
 * cover image, title and SKU description. Its click target reports to the list's shared click
 * listener.
 */
package com.lorroro.m.ui.trade.mall.setmealdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.SkuInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemReplaceGoodsInvalidBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class InValidReplaceGoodsViewHolder extends RecyclerView.ViewHolder {
    ItemReplaceGoodsInvalidBinding binding;

    InValidReplaceGoodsViewHolder(View itemView, View.OnClickListener itemClickListener) {
        super(itemView);
        binding = ItemReplaceGoodsInvalidBinding.bind(itemView);
        // Every row shares one listener, so the row is identified by the view tags set in bind.
        binding.linShopcatProduct.setOnClickListener(itemClickListener);
    }

    public void bind(SkuInfo item, int position) {
        // The item and its list index are stored as tags on the clickable view, which lets the
        // shared listener find out which SKU was tapped.
        binding.linShopcatProduct.setTag(R.id.tag_item, item);
        binding.linShopcatProduct.setTag(R.id.tag_position, position);
        BaseHhzImageLoader.loadImage(binding.goodsImage, item.cover_img);
        binding.goodsName.setText(item.title);
        binding.goodsSize.setText(item.sku_desc);
    }
}
