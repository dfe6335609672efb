/*
 * Shows the group-buy progress row of an order detail. create inflates the binding without
 * attaching it, and the constructor styles the countdown timer once. bindTeam sets a click that
 * opens the team page, then switches on team_join_status to choose the text, colours and timer.
 * Only status 1 shows and starts the countdown. Status 2 shows a reason line only when the order
 * status is 20, and status 3 shows the failure description.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.MallActivityParams;
import com.entity.OrderShopSkusInfo;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterOrderTeamBinding;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.AppConstants;

public class OrderTeamViewHolder extends RecyclerView.ViewHolder {
    AdapterOrderTeamBinding teamBinding;

    /**
     * Takes a ready binding, so the holder can be built through create or from a binding the
     * caller has already inflated.
     */
    public OrderTeamViewHolder(AdapterOrderTeamBinding teamBinding) {
        super(teamBinding.getRoot());
        this.teamBinding = teamBinding;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teamBinding.timerView
                .showLastSuffix()
                .setSubTimeView(R.layout.item_count_down_order_team, layoutParams)
                .setSuffixView(R.layout.item_count_down_order_team_middle, null)
                .setViewUpdater(new CutDownTextUpdater(cn.jzvd.R.id.time, R.id.line, true));

    }

    public static OrderTeamViewHolder create(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the item view itself; parent supplies
        // the context and layout params.
        AdapterOrderTeamBinding teamBinding = AdapterOrderTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderTeamViewHolder(teamBinding);
    }

    public void bindTeam(OrderShopSkusInfo orderTeamSkusModel) {
        // The listener is replaced on each bind, so it captures the current model. The URL is the
        // team join base URL with team_join_id appended, and the context's simple class name is
        // passed as the first argument.
        teamBinding.teamStatusLayout.setOnClickListener(v ->
                Router.openWebPage(teamBinding.teamStatusLayout.getContext().getClass().getSimpleName(), AppConstants.getTeamJoinUrl() + orderTeamSkusModel.team_join_info.team_join_id));
        // team status: 1 going, 2 success, 3 fail
        switch (orderTeamSkusModel.team_join_info.team_join_status) {
            case 1:
                teamBinding.timerView.setVisibility(View.VISIBLE);
                teamBinding.teamStatusText.setText(R.string.order_team_state_going);
                teamBinding.teamStatusText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.mall_golden_color));
                // last_member_num fills the format argument of mall_order_team_number.
                teamBinding.teamReasonText.setText(teamBinding.teamReasonText.getResources().getString(R.string.mall_order_team_number, orderTeamSkusModel.team_join_info.last_member_num));
                teamBinding.teamReasonText.setVisibility(View.VISIBLE);
                teamBinding.teamReasonText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.mall_golden_color));
                DigitalTimerView timerView = teamBinding.timerView;
                MallActivityParams timeDown = orderTeamSkusModel.team_join_info.time_down;
                // As in the order header, the end and server times are scaled by 1000 and
                // phone_time is passed unscaled.
                TimeUtils.startCountDown(timerView, timeDown.end_time * 1000L, 1000L * timeDown.sys_time, timeDown.phone_time);
                break;
            case 2:
                teamBinding.timerView.setVisibility(View.GONE);
                teamBinding.teamStatusText.setText(R.string.order_team_state_success);
                teamBinding.teamStatusText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.mall_golden_color));
                // Order status 20 is the wait-send code in the header's status list; for any other
                // order status the reason line is hidden.
                if (orderTeamSkusModel.status==20){
                    teamBinding.teamReasonText.setText(R.string.order_team_wait_send);
                    teamBinding.teamReasonText.setVisibility(View.VISIBLE);
                    teamBinding.teamReasonText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.mall_golden_color));
                }else {
                    teamBinding.teamReasonText.setVisibility(View.GONE);
                }
                break;
            case 3:
                teamBinding.timerView.setVisibility(View.GONE);
                teamBinding.teamStatusText.setText(R.string.order_team_state_fail);
                // Failure colours both the status and the reason lines red, while the other cases
                // use the golden colour.
                teamBinding.teamStatusText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.red_point_color));
                teamBinding.teamReasonText.setText(orderTeamSkusModel.team_join_info.fail_reason_desc);
                teamBinding.teamReasonText.setVisibility(View.VISIBLE);
                teamBinding.teamReasonText.setTextColor(teamBinding.teamStatusText.getResources().getColor(R.color.red_point_color));
                break;
        }

    }

}
