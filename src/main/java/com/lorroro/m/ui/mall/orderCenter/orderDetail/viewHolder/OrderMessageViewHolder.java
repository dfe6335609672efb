/*
 * Row holder for an order detail list that shows one OrderShopSkusInfo's message in tvName; the
 * constructor binds the view once, and bindData only sets the text.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;

public class OrderMessageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView tvName;

    public OrderMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(OrderShopSkusInfo shopSkusInfo) {
        tvName.setText(shopSkusInfo.message);
    }
}
