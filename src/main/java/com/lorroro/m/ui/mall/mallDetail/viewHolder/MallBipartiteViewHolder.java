/*
 * Holds the two image views of a two-image row; the constructor only stores the item view, so
 * ivBg1 and ivBg2 stay null until a binder assigns them.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallBipartiteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_bg_1)
    HhzImageView ivBg1;
    @BindView(R.id.iv_bg_2)
    HhzImageView ivBg2;

    protected MallBipartiteViewHolder(View itemView) {
        super(itemView);
    }
}
