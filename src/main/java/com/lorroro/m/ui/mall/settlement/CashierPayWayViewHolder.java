/*
 * Shows one payment-method row in the cashier list: its icon, its name and a checked or unchecked
 * box. The constructor binds the views and sets the shared choose listener on the whole row.
 */
package com.lorroro.m.ui.mall.settlement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.PayWayInfo;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class CashierPayWayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    HhzImageView ivIcon;
    @BindView(R.id.tvPayway)
    TextView tvPayway;
    @BindView(R.id.ivSelected)
    ImageView ivSelected;

    public CashierPayWayViewHolder(View itemView, View.OnClickListener onPayWayChooseListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onPayWayChooseListener);
    }

    public void setPayWay(PayWayInfo payWayInfo) {
        // Stores the PayWayInfo on the row under R.id.tag_item, so the listener, which receives
        // only the clicked View, can read which payment method was tapped.
        itemView.setTag(R.id.tag_item, payWayInfo);
        HhzImageLoader.loadImageUrlTo(ivIcon, payWayInfo.icon);
        tvPayway.setText(payWayInfo.name);
        ivSelected.setImageResource(payWayInfo.isSelect ? R.mipmap.icon_mall_checkbox_checked : R.mipmap.icon_mall_checkbox_normal);
    }

    /**
     * Updates only the checkbox image, skipping the icon load and text update that setPayWay does.
     */
    public void partialRefreshItem(PayWayInfo payWayInfo) {
        ivSelected.setImageResource(payWayInfo.isSelect ? R.mipmap.icon_mall_checkbox_checked : R.mipmap.icon_mall_checkbox_normal);
    }

}
