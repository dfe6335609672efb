package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class OrderShopViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service)
    TextView tvService;

    public OrderShopViewHolder(View itemView
            , View.OnClickListener onClickListener
            , View.OnClickListener serviceClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Attached once here because this listener does not depend on the row being shown.
        tvService.setOnClickListener(serviceClickListener);
        ivIcon.setOnClickListener(onClickListener);
        tvName.setOnClickListener(onClickListener);
    }

    /**
     * shop_info must be non-null because its status is read. Both views carry the same shop_info
     * under R.id.tv_data, the key the shop click handler reads, so a tap on either one opens this
     * row's shop.
     */
    public void bindData(OrderShopSkusInfo shopSkusInfo) {

        ivIcon.setTag(R.id.tv_data, shopSkusInfo.shop_info);
        tvName.setTag(R.id.tv_data, shopSkusInfo.shop_info);

        if (shopSkusInfo.shop_info.status == 6) {
            tvName.setText(shopSkusInfo.shop_info.shop_name);
            BaseHhzImageLoader.loadImage(ivIcon, shopSkusInfo.shop_info.cover_img);
        } else {
            tvName.setText(shopSkusInfo.shop_info.shop_name);
            BaseHhzImageLoader.loadImage(ivIcon, shopSkusInfo.shop_info.cover_img);
        }
    }
}
