/*
 * Binds one activity row in a list: it sets the row's text and shows line on every row except the
 * first. It also tags tvActivity with its MallActivityInfo so the click listener passed to the
 * constructor can read which item was tapped.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallActivityInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.noober.background.R;

import java.util.List;

public class MallGoodsDialogActivityViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.lorroro.m.R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.line)
    View line;

    public MallGoodsDialogActivityViewHolder(View inflate, View.OnClickListener listener) {
        super(inflate);
        ButterKnife.bind(this, inflate);
        tvActivity.setOnClickListener(listener);
    }
    public void bindActivity(MallActivityInfo mallActivityInfo, int position, List<MallActivityInfo> data) {
        // With an empty list, the text and line keep whatever the recycled row held, but the tag
        // below is still set.
        if(data.size() != 0) {
            if(position == 0){
                line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(line, View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(line, View.VISIBLE);
            }

            tvActivity.setText(mallActivityInfo.desc);
        }
        // This is set outside the size check, so a click on tvActivity can always fetch the bound
        // item from extra_data.
        tvActivity.setTag(com.lorroro.m.R.id.extra_data, mallActivityInfo);
    }
}
