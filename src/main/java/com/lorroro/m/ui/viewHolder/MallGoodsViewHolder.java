/*
 * Carries the views of one mall goods row (a RelativeLayout, an HhzImageView and three TextViews),
 * which MallGoodsViewHolder$$ViewBinder fills in and clears. The class itself does no binding or
 * data work.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallGoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.llType)
    RelativeLayout llType;
    @BindView(R.id.picView)
    HhzImageView picView;
    @BindView(R.id.describeView)
    TextView describeView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.addBtn)
    TextView addBtn;

    protected MallGoodsViewHolder() {
        super(null);
    }
}
