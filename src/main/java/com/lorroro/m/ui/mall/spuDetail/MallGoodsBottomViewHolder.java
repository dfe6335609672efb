/*
 * A RecyclerView row showing one line of text that spans every column of a
 * StaggeredGridLayoutManager. ButterKnife fills tvBottom in the constructor, and setData then sets
 * its text.
 */
package com.lorroro.m.ui.mall.spuDetail;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;

public class MallGoodsBottomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    public MallGoodsBottomViewHolder(View itemView) {
        super(itemView);

        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span stretches the row across all staggered columns instead of placing it in a
        // single column cell.
        layoutParams.setFullSpan(true);

        itemView.setLayoutParams(layoutParams);

        // tvBottom stays null until this bind runs, so setData relies on the constructor having
        // completed.
        ButterKnife.bind(this, itemView);
    }

    public void setData(String text) {
        tvBottom.setText(text);
    }
}
