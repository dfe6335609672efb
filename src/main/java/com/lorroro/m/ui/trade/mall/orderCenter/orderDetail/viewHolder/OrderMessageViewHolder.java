/*
 * Holds an order detail row that shows the order's message: the constructor binds the layout once,
 * and bindMessage copies the model's message into the name field.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.databinding.AdapterOrderMessageBinding;

public class OrderMessageViewHolder extends RecyclerView.ViewHolder {
    AdapterOrderMessageBinding messageBinding;

    public OrderMessageViewHolder(View itemView) {
        super(itemView);
        messageBinding = AdapterOrderMessageBinding.bind(itemView);
    }

    public void bindMessage(OrderShopSkusInfo orderGoodsModel) {
        messageBinding.nameText.setText(orderGoodsModel.message);
    }
}
