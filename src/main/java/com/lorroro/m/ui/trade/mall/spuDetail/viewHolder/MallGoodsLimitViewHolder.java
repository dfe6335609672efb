/*
 * Caches the status, title and countdown views of a limited-time activity row and sets their texts
 * from the item's active_top params. Only text is set here; countDownView is looked up but never
 * started by this class.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallActivityParams;
import com.entity.MallGoodsInfo;
import com.alvolia.commonui.widget.CountDownTimerView;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;

/**
 * 倒计时
 */
public class MallGoodsLimitViewHolder extends RecyclerView.ViewHolder {
    TextView statusView;
    TextView titleView;
    CountDownTimerView countDownView;


    public MallGoodsLimitViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View rootView) {
        statusView = rootView.findViewById(R.id.tv_limit_status);
        titleView = rootView.findViewById(R.id.tv_limit_title);
        countDownView = rootView.findViewById(R.id.cd_view);
    }

    /**
     * info.active_top and its params must be non-null. The state comes from the raw sys_time, not
     * adjusted server time. When end_time is not after begin_time, or sys_time is at or past
     * end_time, nothing is set and the views keep their previous texts.
     */
    public void bind(MallGoodsInfo info) {
        MallActivityParams params = info.active_top.params;
        if (params.end_time > params.begin_time) {
            //活动的状态由开时间和服务器当前时间来判定
            //还没开始
            if (params.sys_time <= params.begin_time) {
                statusView.setText(statusView.getContext().getString(R.string.limit_price,
                        PriceUtils.formatPrice(info.active_top.params.min_price)));
                titleView.setText(R.string.distance_began);

            } else if (params.sys_time > params.begin_time &&
                    params.sys_time < params.end_time
                    ) {
                statusView.setText(R.string.time_limit_ing);
                titleView.setText(R.string.distance_end);


            }

        }
    }
}
