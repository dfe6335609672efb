/*
 * Binds a full-width row in the goods list. bind shows or hides the whole base layout according to
 * goods status, and shows the empty layout only at position 0. bindTitle shows or hides a title
 * text and always hides the empty layout. Views are looked up once in the constructor through
 * initViews, so both bind methods only change visibility and text.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class LineViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private RelativeLayout emptyLayout;
    private LinearLayout baseLayout;

    public LineViewHolder(View itemView) {
        super(itemView);
        // initViews must run before any bind call uses the fields. If an id is absent from the
        // item layout, that field stays null.
        initViews(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(MallGoodsInfo item, int position) {
        // Statuses 1, 10 and 11 keep the row visible. Any other status, 2 for example, collapses
        // baseLayout and leaves emptyLayout as the previous bind set it.
        if (item.status != 1 && item.status != 10 && item.status != 11) {
            baseLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(baseLayout, View.GONE);
        } else {
            baseLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(baseLayout, View.VISIBLE);

            // The empty layout appears only for the first position. Position 3, for example, hides
            // it.
            if (position == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
            }
        }
    }

    public void bindTitle(int position) {
        // Position 0 hides both the title and the empty layout. Any later position shows the title
        // with a fixed text. In both cases emptyLayout ends up GONE.
        if (position == 0) {
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            titleView.setText("热销商品");
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        }
    }

    private void initViews(View v) {
        this.titleView = v.findViewById(R.id.tv_title);
        emptyLayout = v.findViewById(R.id.fl_null);
        baseLayout = v.findViewById(R.id.ll_base);
    }
}
