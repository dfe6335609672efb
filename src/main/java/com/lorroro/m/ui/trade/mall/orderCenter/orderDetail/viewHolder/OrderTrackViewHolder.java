/*
 * Shows the latest delivery tracking entry in an order detail. bindTracking writes the acceptance
 * time and station from delivery_tracking and tags the row with the order number. The click
 * listener passed to the constructor can read that number under R.id.tag_item.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderTrackingBinding;

public class OrderTrackViewHolder extends RecyclerView.ViewHolder {
    AdapterOrderTrackingBinding trackBinding;

    public OrderTrackViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        trackBinding = AdapterOrderTrackingBinding.bind(view);
        trackBinding.baseLayout.setOnClickListener(onClickListener);

    }

    public void bindTracking(OrderShopSkusInfo orderGoodsModel) {
        trackBinding.timeText.setText(orderGoodsModel.delivery_tracking.accept_time);
        trackBinding.messageText.setText(orderGoodsModel.delivery_tracking.accept_station);
        trackBinding.baseLayout.setTag(R.id.tag_item, orderGoodsModel.order_no);
    }
}
