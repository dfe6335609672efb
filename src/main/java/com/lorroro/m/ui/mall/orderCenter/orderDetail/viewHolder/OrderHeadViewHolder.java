/*
 * Shows the header of an order detail page: a state label, an icon, a background colour and, for
 * one status, a payment countdown. The constructor binds the views and configures the
 * DigitalTimerView once, hiding its day and second parts and setting the hour and minute layouts.
 * bindStatus then switches on the order status and sets the visibility and content of each header
 * view for that case. It reads time_info and team_join_info from the OrderShopSkusInfo.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.lorroro.m.R;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class OrderHeadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.timer)
    DigitalTimerView timer;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.rl_base)
    RelativeLayout rlBase;

    public OrderHeadViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // These wrap-content params are passed only to the minute layout; the hour layout gets
        // null.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        timer.hideDayView();
        timer.hideSecondView();
        timer.setMinuteLayout(R.layout.timerview_minute, params);
        timer.setHourLayout(R.layout.timerview_hour, null);
        // The config is built from two resource ids taken from other packages' R classes and a
        // flag, whose meaning is defined by CountDownConfig.
        timer.setConfig(new CountDownConfig(com.appsflyer.R.id.time, com.noober.background.R.id.line, true));
    }


    public void bindStatus(OrderShopSkusInfo data) {
        // Only the listed statuses change the views. Any other value leaves the header as it was
        // last bound.
        switch (data.status) {
            // This is the only case that shows the countdown row and the golden background; every
            // other case hides llTime.
            case 10:
                llTime.setVisibility(View.VISIBLE);
                tvEnd.setVisibility(View.VISIBLE);
                // Times arrive in seconds and are converted to milliseconds. Multiplying by 1000L
                // does the arithmetic in long, so 3,000,000 s becomes 3,000,000,000 ms instead of
                // overflowing int. The elapsed phone time is passed unchanged, and time_info must
                // be non-null here.
                CountDownUtils.startCountDown(timer, data.time_info.paystop_time*1000L, data.time_info.now_time*1000L, data.time_info.phone_elapsed_time);
                tvState.setText(tvState.getContext().getString(R.string.waiting_pay));
                rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.mall_golden_color));
                ivState.setBackgroundResource(R.mipmap.ic_order_status_to_pay);
                tvEnd.setText(tvEnd.getContext().getString(R.string.order_start_message));
                break;
            case 20:
                llTime.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
                // A team order shows the shipment text only when team_join_status is 2, and any
                // other team status shows waiting_team_finish. An order without team info shows
                // the shipment text. All three branches use the same colour and icon.
                if (data.team_join_info != null) {
                    if (data.team_join_info.team_join_status == 2) {
                        tvState.setText(tvState.getContext().getString(R.string.waiting_for_send_goods));
                        rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                        ivState.setBackgroundResource(R.mipmap.ic_order_status_waiting_for_goods);
                    } else {
                        tvState.setText(tvState.getContext().getString(R.string.waiting_team_finish));
                        rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                        ivState.setBackgroundResource(R.mipmap.ic_order_status_waiting_for_goods);
                    }
                } else {

                    tvState.setText(tvState.getContext().getString(R.string.waiting_for_send_goods));
                    rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                    ivState.setBackgroundResource(R.mipmap.ic_order_status_waiting_for_goods);
                }
                break;
            case 21:
                llTime.setVisibility(View.GONE);
                tvState.setText(tvState.getContext().getString(R.string.order_wait_receive));
                tvEnd.setVisibility(View.VISIBLE);
                rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                // tvEnd was just made visible. An autoconfirm_time of 0 hides it again; otherwise
                // the value is passed as a string to CountDownUtils for formatting.
                if (data.time_info.autoconfirm_time == 0) {
                    tvEnd.setVisibility(View.GONE);
                } else {
                    tvEnd.setVisibility(View.VISIBLE);
                    tvEnd.setText(CountDownUtils.formatAutoConfirmTime("" + data.time_info.autoconfirm_time));
                }
                ivState.setBackgroundResource(R.mipmap.ic_order_status_waiting_for_receive);
                break;
            case 31:
                tvEnd.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                tvState.setText(tvState.getContext().getString(R.string.refund_only_waiting_community_deal));
                rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                ivState.setBackgroundResource(R.mipmap.ic_order_status_refund);
                break;
            // Status 32 sets the same text, colour and icon as status 31.
            case 32:
                llTime.setVisibility(View.GONE);
                tvEnd.setVisibility(View.GONE);
                rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                ivState.setBackgroundResource(R.mipmap.ic_order_status_refund);
                tvState.setText(tvState.getContext().getString(R.string.refund_only_waiting_community_deal));
                break;
            // Hides both the time row and tvEnd, and shows the closed icon with the
            // custom_order_close text.
            case 60:
                tvEnd.setVisibility(View.GONE);
                rlBase.setBackgroundColor(rlBase.getResources().getColor(R.color.colorf94_minus_7));
                llTime.setVisibility(View.GONE);
                ivState.setBackgroundResource(R.mipmap.ic_order_status_closed);
                tvState.setText(tvState.getContext().getString(R.string.custom_order_close));
                break;
        }
    }
}
