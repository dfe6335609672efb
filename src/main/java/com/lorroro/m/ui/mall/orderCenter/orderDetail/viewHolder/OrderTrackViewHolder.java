/*
 * Row holder for an order's delivery tracking entry: it shows accept_time and accept_station, and
 * makes rlBase clickable through a listener the caller passes in.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;

public class OrderTrackViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;

    public OrderTrackViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rlBase.setOnClickListener(onClickListener);
    }

    public void bindData(OrderShopSkusInfo shopSkusInfo) {
        tvTime.setText(shopSkusInfo.delivery_tracking.accept_time);
        tvMessage.setText(shopSkusInfo.delivery_tracking.accept_station);
        // The order number is stored on rlBase under R.id.data, the only per-row value placed on
        // the clicked view. delivery_tracking must be non-null for the two lines above.
        rlBase.setTag(R.id.data, shopSkusInfo.order_no);
    }
}
