/*
 * Row holder that shows a team join state for an order: a status label, a countdown timer, a
 * reason line, and a tappable container that opens the team join detail page. The constructor
 * binds the views and sets the timer's item layout, separator layout and CountDownConfig once.
 * bindData then picks texts, colours, visibility and the countdown from
 * team_join_info.team_join_status. create inflates adapter_order_team against the parent without
 * attaching it.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;

public class OrderTeamViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_team_status)
    TextView tvTeamStatus;
    @BindView(R.id.timer)
    DigitalTimerView timer;
    @BindView(R.id.tv_team_reason)
    TextView tvTeamReason;
    @BindView(R.id.ll_team_status)
    LinearLayout llTeamStatus;

    public OrderTeamViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The WRAP_CONTENT params apply to each time item layout, while the separator layout is
        // given null params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timer.resetTimeViews();
        timer.setTimeItemLayout(R.layout.timeview_include_layout_text, params);
        timer.setSeparatorLayout(R.layout.timeview_include_layout_text_two, null);
        timer.setCountDownConfig(new CountDownConfig(R.id.time, R.id.line, true));

    }

    public static OrderTeamViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds item views itself; passing parent still
        // lets the layout's root params be resolved.
        return new OrderTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_team, parent, false));
    }

    public void bindData(OrderShopSkusInfo shopSkusInfo) {
        // The listener is replaced on every bind, so a recycled holder opens the team of the row
        // it now shows, captured through shopSkusInfo. The target URL is getTeamJoinUrl followed
        // by team_join_id.
        llTeamStatus.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Router.toTeamJoinDetail(llTeamStatus.getContext().getClass().getSimpleName(), CommonUtils.getTeamJoinUrl() + shopSkusInfo.team_join_info.team_join_id);
        });
        // team_join_info must be non-null. Status 1 shows the running timer. Status 2 shows
        // success, with a reason only when the order status is 20. Status 3 shows failure with
        // fail_reason_desc. Any other value changes nothing, so a recycled holder keeps the
        // previous row's views.
        switch (shopSkusInfo.team_join_info.team_join_status) {
            case 1:
                timer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timer, View.VISIBLE);
                tvTeamStatus.setText(R.string.label_order_team_on);
                tvTeamStatus.setTextColor(tvTeamStatus.getResources().getColor(R.color.C1));
                tvTeamReason.setText(tvTeamReason.getResources().getString(R.string.team_still_ower_str, shopSkusInfo.team_join_info.last_member_num));
                tvTeamReason.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvTeamReason, View.VISIBLE);
                tvTeamReason.setTextColor(tvTeamStatus.getResources().getColor(R.color.C1));
                // end_time and sys_time are multiplied by 1000L in long arithmetic, so a value of
                // 90 becomes 90000 and large values cannot overflow int; phone_time is passed
                // unchanged.
                CountDownUtils.startCountDown(timer,
                        shopSkusInfo.team_join_info.time_down.end_time * 1000L,
                        shopSkusInfo.team_join_info.time_down.sys_time * 1000L,
                        shopSkusInfo.team_join_info.time_down.phone_time
                );

                break;
            case 2:
                // Hiding the timer matters for a recycled holder that last showed status 1.
                timer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(timer, View.GONE);
                tvTeamStatus.setText(R.string.label_order_team_suc);
                tvTeamStatus.setTextColor(tvTeamStatus.getResources().getColor(R.color.C1));
                if (shopSkusInfo.status == 20) {
                    tvTeamReason.setText(R.string.team_buy_doing);
                    tvTeamReason.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tvTeamReason, View.VISIBLE);
                    tvTeamReason.setTextColor(tvTeamStatus.getResources().getColor(R.color.C1));
                } else {
                    tvTeamReason.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvTeamReason, View.GONE);
                }
                break;
            case 3:
                timer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(timer, View.GONE);
                tvTeamStatus.setText(R.string.label_order_team_fail);
                tvTeamStatus.setTextColor(tvTeamStatus.getResources().getColor(R.color.C9));
                tvTeamReason.setText(shopSkusInfo.team_join_info.fail_reason_desc);
                tvTeamReason.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvTeamReason, View.VISIBLE);
                tvTeamReason.setTextColor(tvTeamStatus.getResources().getColor(R.color.C9));
                break;
        }
    }
}
