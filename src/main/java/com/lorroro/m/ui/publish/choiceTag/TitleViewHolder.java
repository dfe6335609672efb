/*
 * RecyclerView row for a section title; the constructor binds tvTitle, which showTitle later fills
 * from the view type.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void showTitle(int viewType) {
        // Only -1 and -3 change the text; other view types leave whatever text the row already
        // shows.
        if (viewType == -1) {
            tvTitle.setText("推荐");
        } else if (viewType == -3) {
            tvTitle.setText("已购买的商品");
        }
    }
}
