/*
 * Holds the icon, name and selection views of a pay way row.
 * CourseCashierPayWayViewHolder$$ViewBinder assigns these fields; the constructor does not.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class CourseCashierPayWayViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;

    protected CourseCashierPayWayViewHolder() {
        super(null);
    }
}
