/*
 * Binds one parameter row, putting the title in tv_tag and the content in tv_info. The divider is
 * hidden on the first row, so dividers appear only between rows.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallGoodsSpecialParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

import java.util.List;

public class MallGoodsDialogParamsViewHolder extends RecyclerView.ViewHolder {
    TextView contentView, titleView;
    View lineView;

    public MallGoodsDialogParamsViewHolder(@NonNull View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.tv_info);
        titleView = itemView.findViewById(R.id.tv_tag);
        lineView = itemView.findViewById(R.id.line);

    }

    public void bind(MallGoodsSpecialParams params, int position, List<MallGoodsSpecialParams> paramsList) {
        // With an empty paramsList nothing is changed, so the row keeps the divider state and text
        // from its previous bind. When the list has entries, position 0 hides the divider and
        // every other position shows it.
        if (paramsList.size() != 0) {
            if (position == 0) {
                lineView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(lineView, View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            }
            titleView.setText(params.title);
            contentView.setText(params.content);
        }
    }
}
