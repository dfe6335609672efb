/*
 * RecyclerView row holder with two image views, iv_bg1 and iv_bg2. Their fields are filled by its
 * ViewBinder, and the constructor does not bind them itself.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallBipartiteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_bg1)
    HhzImageView ivBg1;
    @BindView(R.id.iv_bg2)
    HhzImageView ivBg2;

    protected MallBipartiteViewHolder(View itemView) {
        super(itemView);
    }
}
