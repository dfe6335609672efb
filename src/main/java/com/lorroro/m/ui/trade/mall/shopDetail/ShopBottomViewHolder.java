/*
 * Full-width footer row of the shop list. The constructor finds its views and attaches the given
 * listener to the ll_container layout, the only view in this holder that reacts to clicks.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorroro.m.R;

public class ShopBottomViewHolder extends RecyclerView.ViewHolder {
    TextView moreText;
    RelativeLayout moreLayout;
    public ShopBottomViewHolder(View v,View.OnClickListener clickListener) {
        super(v);
        moreText = v.findViewById(R.id.tv_more);
        moreLayout=v.findViewById(R.id.ll_container);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span keeps this row across every column of a staggered grid.
        layoutParams.setFullSpan(true);
        v.setLayoutParams(layoutParams);
        moreLayout.setOnClickListener(clickListener);
    }
    
    public void bind(int size) {

    }
}
