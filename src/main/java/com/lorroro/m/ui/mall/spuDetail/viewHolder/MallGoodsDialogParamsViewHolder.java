/*
 * Binds one row of a parameter list, showing the title and content of a MallGoodsSpecialParams.
 * The line view is shown on every row except the first.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallGoodsSpecialParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.noober.background.R;

import java.util.List;

public class MallGoodsDialogParamsViewHolder extends RecyclerView.ViewHolder{

    @BindView(com.lorroro.m.R.id.tv_tag)
    TextView tvTag;
    @BindView(com.lorroro.m.R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.line)
    View line;

    public MallGoodsDialogParamsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindParams(MallGoodsSpecialParams mallGoodsSpecialParams, int position, List<MallGoodsSpecialParams> data) {
        // An empty list returns before anything is set, so the recycled row keeps its old texts
        // and line visibility.
        if(data.size() == 0) return;

        // Position 0 hides line, so only the rows after the first show it.
        if(position == 0){
            line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(line, View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(line, View.VISIBLE);
        }

        tvTag.setText(mallGoodsSpecialParams.title);
        tvInfo.setText(mallGoodsSpecialParams.content);
    }
}
