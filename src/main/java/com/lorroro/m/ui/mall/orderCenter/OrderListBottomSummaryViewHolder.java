/*
 * Fills the footer row of one shop order in the order list: the group-join countdown line, the
 * paid total, the shipping text, the split line and the order action view. The constructor sets up
 * the countdown widget's layouts and gives one listener to the action view. bindSummary then runs
 * for each binding. It first may move an order from status 10 to 60, and only after that does it
 * derive the split line and the action view state from the possibly changed status. Because it
 * writes the new status into the passed order object, the change persists for later bindings of
 * the same data.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.MallActivityParams;
import com.entity.OrderCancelReason;
import com.entity.OrderShopSkusInfo;
import com.entity.OrderTimeInfo;
import com.entity.TeamJoinInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.RmbView;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

import java.math.BigDecimal;
import java.util.List;

public class OrderListBottomSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lin_time) LinearLayout mLinTime;
    @BindView(R.id.cutDownView) DigitalTimerView cutDownView;
    @BindView(R.id.tv_time_end) TextView mTvTimeEnd;
    @BindView(R.id.tv_total_price) RmbView tvTotalPrice;
    @BindView(R.id.tv_shipping_price) TextView tvShippingPrice;

    @BindView(R.id.handleview) OrderHandleView orderHancleView;

    @BindView(R.id.handleview_split_line) View handleviewSplitLine;


    public OrderListBottomSummaryViewHolder(View itemView, OrderHandleView.OrderHandleListener orderHandleListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Digits and dividers use the same cell layout; digits get wrap-content params, while
        // dividers get none.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cutDownView.setDigitLayout(R.layout.cell_cut_down_daojishi, params);
        cutDownView.setDividerLayout(R.layout.cell_cut_down_daojishi, null);
        cutDownView.setConfig(new CountDownConfig(R.id.tv_timer, R.id.tv_timer));

        // The listener is set once here, so every order later bound to this holder reports to the
        // same listener.
        orderHancleView.setOnOrderHandleListener(orderHandleListener);
    }

    public void bindSummary(OrderShopSkusInfo shopOrderInfo, List<OrderCancelReason> orderCancelReasonList) {
        // 支付截止时间已过时更新订单状态
        if (shopOrderInfo.status == 10) {
            OrderTimeInfo timeInfo = shopOrderInfo.time_info;
            // Times are scaled by 1000 in long arithmetic, so large values cannot overflow int
            // before they reach isTimeUp.
            boolean isCancel = CountDownUtils.isTimeUp(timeInfo.paystop_time * 1000L, timeInfo.now_time * 1000L, timeInfo.phone_elapsed_time);
            if (isCancel) {
                // Mutates the order itself, so the split-line and action-view logic below, and any
                // later rebind, see status 60.
                shopOrderInfo.status = 60;
            }
        }
        // Stores the current order on the action view under a keyed tag; rebinding a recycled
        // holder replaces the previous order.
        orderHancleView.setTag(R.id.tag_list_position, shopOrderInfo);
        // The countdown line appears only for a group join with status 1. A null team_join_info or
        // any other status hides it, so a recycled holder never keeps the previous order's timer
        // visible.
        if (shopOrderInfo.team_join_info != null && shopOrderInfo.team_join_info.team_join_status == 1) {
            MallActivityParams timeDown = shopOrderInfo.team_join_info.time_down;
            boolean isOver = CountDownUtils.isTimeUp(timeDown.end_time * 1000L, timeDown.sys_time * 1000L, shopOrderInfo.team_join_info.phone_elapsed_time);
            if (isOver) {
                mLinTime.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLinTime, View.GONE);
            } else {
                mLinTime.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mLinTime, View.VISIBLE);
                // For example, last_member_num 2 gives ",还差2人" next to the timer.
                mTvTimeEnd.setText("," + "还差" + shopOrderInfo.team_join_info.last_member_num + "人");
                CountDownUtils.startCountDown(cutDownView, timeDown.end_time * 1000L, timeDown.sys_time * 1000L,
                        shopOrderInfo.team_join_info.phone_elapsed_time);
            }
        } else {
            mLinTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLinTime, View.GONE);
        }

        // 订单总金额
        BigDecimal bdYuan = new BigDecimal(PriceFormatter.format(shopOrderInfo.summary.pay_amount));
        // The value shown here is the formatter's string parsed into a BigDecimal; a non-numeric
        // string would already have thrown NumberFormatException in that parse.
        tvTotalPrice.setRmbValue(bdYuan);
        // Zero shipping shows the fixed free-shipping label. Any other amount, negative included,
        // goes through the formatted string resource.
        if (shopOrderInfo.summary.shipping_amount == 0) {
            tvShippingPrice.setText("(包邮)");
        } else {
            tvShippingPrice.setText(tvShippingPrice
                    .getContext()
                    .getString(R.string.msg_shipping_price, PriceFormatter.format(shopOrderInfo.summary.shipping_amount)));
        }
        // Statuses 60, 20 and 32 hide the split line unless the order is a status-1 group join.
        // For example, status 20 with team_join_status 1 shows it, status 20 without team info
        // hides it, and every other status shows it.
        if (shopOrderInfo.status == 60 || shopOrderInfo.status == 20 || shopOrderInfo.status == 32) {
            handleviewSplitLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(handleviewSplitLine, View.GONE);

            if (shopOrderInfo.team_join_info != null && 1 ==
                    shopOrderInfo.team_join_info.team_join_status) {
                handleviewSplitLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(handleviewSplitLine, View.VISIBLE);
            }
        } else {
            handleviewSplitLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(handleviewSplitLine, View.VISIBLE);
        }
        // Zero stands in as the join status when team_join_info is null.
        int joinStatus = 0;
        if (shopOrderInfo.team_join_info != null) {
            joinStatus = shopOrderInfo.team_join_info.team_join_status;
        }
        // The action view gets the status after the possible 10→60 change above, so an order whose
        // time is up gets the buttons for status 60.
        orderHancleView.setOrderState(shopOrderInfo.status, joinStatus, shopOrderInfo.time_info, orderCancelReasonList);

    }

}
