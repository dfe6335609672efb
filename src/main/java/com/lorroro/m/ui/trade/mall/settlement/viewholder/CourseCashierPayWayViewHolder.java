/*
 * Shows one payment method in the course cashier list: its icon, its name and a checkbox image.
 * The whole row shares the caller's click listener. bindPayWay tags the row with its PayWayInfo so
 * the listener can read it from the clicked view. updateCheckState swaps only the checkbox image
 * and leaves icon and name untouched.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PayWayInfo;
import com.lorroro.base.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class CourseCashierPayWayViewHolder extends RecyclerView.ViewHolder {
    ImageView checkView;
    HhzImageView iconView;
    TextView nameView;

    public CourseCashierPayWayViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        // R here is com.lorroro.base.R, so this id comes from the base module. The other ids are
        // qualified with com.lorroro.m.R.
        this.iconView = (HhzImageView) view.findViewById(R.id.ivIcon);
        this.nameView = (TextView) view.findViewById(com.lorroro.m.R.id.tvPayway);
        this.checkView = (ImageView) view.findViewById(com.lorroro.m.R.id.ivCheckBox);
        view.setOnClickListener(onClickListener);
    }

    public void updateCheckState(PayWayInfo payWayInfo) {
        // isSelect picks the checked or the normal checkbox mipmap; bindPayWay repeats the same
        // rule.
        this.checkView.setImageResource(payWayInfo.isSelect ? com.lorroro.m.R.mipmap.icon_mall_checkbox_checked : com.lorroro.m.R.mipmap.icon_mall_checkbox_normal);
    }

    public void bindPayWay(PayWayInfo payWayInfo) {
        // The tag goes on itemView, the same view that carries the click listener.
        this.itemView.setTag(com.lorroro.m.R.id.tag_item, payWayInfo);
        BaseHhzImageLoader.loadImage(this.iconView, payWayInfo.icon);
        this.nameView.setText(payWayInfo.name);
        this.checkView.setImageResource(payWayInfo.isSelect ? com.lorroro.m.R.mipmap.icon_mall_checkbox_checked : com.lorroro.m.R.mipmap.icon_mall_checkbox_normal);
    }
}
