/*
 * Footer row of a staggered grid. It spans all columns and forwards taps on its container to the
 * listener passed into the constructor.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;

public class ShopBottomViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    public ShopBottomViewHolder(final View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
        // The views must be bound before rlItem can take the listener; swapping these two steps
        // would hit a null field.
        ButterKnife.bind(this, itemView);

        rlItem.setOnClickListener(onClickListener);
    }

    public void bindPosition(int position){

    }
}
