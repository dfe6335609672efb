/*
 * Shows the order's recipient name, phone and address on the address row, through view binding on
 * the inflated item view.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.databinding.AdapterOrderAddressBinding;

public class OrderAddressViewHolder extends RecyclerView.ViewHolder {
    AdapterOrderAddressBinding binding;
    public OrderAddressViewHolder(View itemView) {
        super(itemView);

        binding = AdapterOrderAddressBinding.bind(itemView);
    }

    /**
     * Needs orderInfo.accept_info to be non-null; its three fields are copied straight into the
     * text views.
     */
    public void bindAddress(OrderShopSkusInfo orderInfo){
        binding.tvPhone.setText(orderInfo.accept_info.mobile);
        binding.tvAddress.setText(orderInfo.accept_info.address);
        binding.tvName.setText(orderInfo.accept_info.accept_name);
    }
}
