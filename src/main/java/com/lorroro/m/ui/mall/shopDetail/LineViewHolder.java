/*
 * Holds a full-width row in a staggered grid that shows a goods section heading and an empty-state
 * area. The constructor makes the row span every column before binding its views.
 * updateHotGoodsView then shows or hides the heading based on the list size it is given, and
 * reports each visibility change to VdsAgent next to the real call.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class LineViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.iv_no_goods)
    ImageView ivNoGoods;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    @BindView(R.id.fl_null)
    RelativeLayout flNull;
    @BindView(R.id.ll_base)
    LinearLayout llBase;

    public LineViewHolder(final View itemView) {
        super(itemView);
        // MATCH_PARENT width plus full span make this row take all columns of a
        // StaggeredGridLayoutManager instead of a single cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        ButterKnife.bind(this, itemView);
    }

    public void updateHotGoodsView(int listSize){
        // An empty list hides the heading, while any other size, e.g. 5, shows it with the
        // hot-goods title; the empty-state area ends up hidden in both branches.
        if (listSize == 0){
            tvGoods.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvGoods, View.GONE);
            flNull.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flNull, View.GONE);
        }else {
            tvGoods.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvGoods, View.VISIBLE);
            tvGoods.setText("热销商品");

            flNull.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flNull, View.GONE);
        }
    }
}
