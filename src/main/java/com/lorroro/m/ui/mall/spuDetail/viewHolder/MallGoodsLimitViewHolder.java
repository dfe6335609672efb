/*
 * Shows the limited-time discount banner of a goods page: a price or status line and a title,
 * chosen by comparing the activity's begin, end and current server times. bind reads all of its
 * input from mallGoodsInfo.active_top.params, so that object and its params must be present.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.lorroro.m.R;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.CountDownTimerView;

/**
 * <p>限时折扣
 */

public class MallGoodsLimitViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_limit_status)
    TextView tvLimitStatus;

    @BindView(R.id.tv_limit_title)
    TextView tvLimitTitle;

    @BindView(R.id.cd_view)
    CountDownTimerView cdView;

    public MallGoodsLimitViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Text changes only when end_time > begin_time. With begin 100 and end 200, sys_time 50 shows
     * the upcoming min price, as does sys_time 100, and sys_time 150 shows the running sale.
     * sys_time 250 leaves both texts unchanged.
     */
    public void bind(MallGoodsInfo mallGoodsInfo) {
        MallActivityParams activityParams = mallGoodsInfo.active_top.params;
        if (activityParams.end_time > activityParams.begin_time) {
            if (activityParams.sys_time <= activityParams.begin_time) {
                // Before the sale starts, the status line shows the activity's min_price,
                // formatted by PriceFormatter, inside the format_rmb string.
                tvLimitStatus.setText(tvLimitStatus.getContext().getString(R.string.format_rmb, PriceFormatter.formatPrice
                        (mallGoodsInfo.active_top.params.min_price)));
                tvLimitTitle.setText(R.string.coming_shiguang_discount);
            } else if (activityParams.sys_time > activityParams.begin_time && activityParams.sys_time < activityParams
                    .end_time) {
                tvLimitStatus.setText(R.string.time_limit_sale);
                tvLimitTitle.setText(R.string.starting_discount);
            }
        }
    }

}
