/*
 * Row holder for a "see all goods" entry: the constructor wires the given listener to the layout
 * with id ll_more, and bindCount writes the goods count into the label.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

public class MoreRelaGoodsViewHolder extends RecyclerView.ViewHolder {

    TextView moreText;
    LinearLayout moreLayout;

    MoreRelaGoodsViewHolder(View itemView, View.OnClickListener onShowAllGoodsListener) {
        super(itemView);
        moreText = (TextView) itemView.findViewById(R.id.tv_more);
        moreLayout = (LinearLayout) itemView.findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(onShowAllGoodsListener);
    }

    void bindCount(int count) {
        // The count is turned into a string before formatting, so a count of 12 fills the
        // see_all_goods placeholder as "12".
        moreText.setText(itemView.getContext().getString(R.string.see_all_goods, "" + count));
    }
}
