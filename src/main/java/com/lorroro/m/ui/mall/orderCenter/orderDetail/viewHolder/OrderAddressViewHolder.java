/*
 * Displays an order's delivery recipient in a recycler list row. The constructor binds the
 * annotated views from the item view, and bindAcceptInfo copies the recipient's phone, address and
 * name from the order's accept_info into them.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;

public class OrderAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_phone)
    TextView  tvPhone;
    @BindView(R.id.tv_address)
    TextView  tvAddress;


    public OrderAddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindAcceptInfo(OrderShopSkusInfo orderData) {
        // Requires both orderData and its accept_info to be non-null.
        tvPhone.setText(orderData.accept_info.mobile);
        tvAddress.setText(orderData.accept_info.address);
        tvName.setText(orderData.accept_info.accept_name);
    }
}
