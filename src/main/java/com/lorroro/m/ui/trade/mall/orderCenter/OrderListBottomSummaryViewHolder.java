/*
 * Binds the summary row under an order in the mall order list: amount paid, shipping, an optional
 * group-join countdown, a divider line and an OrderHandleView action bar. The constructor
 * configures the countdown and the action listener once per holder. bindData refreshes everything
 * from one OrderShopSkusInfo and ends by passing its status to setOrderStatus. Before that, an
 * unpaid order whose pay deadline has passed is first turned into status 60.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.OrderCancelReason;
import com.entity.OrderShopSkusInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallOrderListBottomSummaryBinding;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderListBottomSummaryViewHolder extends RecyclerView.ViewHolder {

    ItemMallOrderListBottomSummaryBinding binding;

    public OrderListBottomSummaryViewHolder(View itemView, OrderHandleView.OnOrderHandleListener onOrderHandleListener) {
        super(itemView);

        binding = ItemMallOrderListBottomSummaryBinding.bind(itemView);

        ViewGroup.LayoutParams textViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Segment and suffix views use the same layout, and the updater is given tvCutDownText for
        // both of its ids.
        binding.countdown.setSubTimeView(R.layout.view_orderlist_group_cutdown_text, textViewLayoutParams)
                .setSuffixView(R.layout.view_orderlist_group_cutdown_text, null)
                .setViewUpdater(new CutDownTextUpdater(R.id.tvCutDownText, R.id.tvCutDownText));

        // Wired once here, so every order later bound to this holder reports through the same
        // listener.
        binding.orderHandle.setOnOrderHandleListener(onOrderHandleListener);


    }

    /**
     * Model times are multiplied by 1000L before TimeUtils compares them; the long literal keeps
     * each product in long arithmetic.
     */
    public void bindData(OrderShopSkusInfo orderShopSkusInfo, List<OrderCancelReason> orderCancelReasons) {

        if (orderShopSkusInfo.status == 10) {
            if (TimeUtils.isExpired(orderShopSkusInfo.time_info.paystop_time * 1000L, orderShopSkusInfo.time_info.now_time * 1000L, orderShopSkusInfo.time_info.phone_elapsed_time)) {
                // The new status is written into the model object itself, so later binds skip this
                // check and the divider logic and setOrderStatus below both see 60.
                orderShopSkusInfo.status = 60;
            }
        }
        // The tag lets a listener that receives this OrderHandleView find the order it belongs to.
        binding.orderHandle.setTag(R.id.tag_item, orderShopSkusInfo);
        // The countdown row shows only for an active group join whose end time has not passed; it
        // then shows how many members are still missing and starts the countdown.
        if (orderShopSkusInfo.team_join_info != null && orderShopSkusInfo.team_join_info.team_join_status == 1) {
            if (TimeUtils.isExpired(orderShopSkusInfo.team_join_info.time_down.end_time * 1000L, orderShopSkusInfo.team_join_info.time_down.sys_time * 1000L, orderShopSkusInfo.team_join_info.phone_elapsed_time)) {
                binding.time.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.time, View.GONE);
            } else {
                binding.time.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.time, View.VISIBLE);

                binding.timeEnd.setText(",还差" + orderShopSkusInfo.team_join_info.last_member_num + "人");
                TimeUtils.startCountDown(binding.countdown, orderShopSkusInfo.team_join_info.time_down.end_time * 1000L, orderShopSkusInfo.team_join_info.time_down.sys_time * 1000L, orderShopSkusInfo.team_join_info.phone_elapsed_time);
            }

        } else {
            binding.time.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.time, View.GONE);
        }


        BigDecimal pay_amount = new BigDecimal(PriceUtils.formatPriceSmart(orderShopSkusInfo.summary.pay_amount));	//实付款
        binding.totalPrice.setRmbValue(pay_amount);

        if (orderShopSkusInfo.summary.shipping_amount == 0) {
            binding.shippingPrice.setText("(包邮)");
        } else {
            binding.shippingPrice.setText(binding.shippingPrice.getContext().getString(R.string.mall_order_shipping_price, PriceUtils.formatPriceSmart(orderShopSkusInfo.summary.shipping_amount)));
        }

        // Statuses 20, 60 and 32 are among those for which setOrderStatus hides the action bar, so
        // the divider is hidden too. With an active group join the bar stays visible and the
        // divider is shown again.
        if (orderShopSkusInfo.status == 20 || orderShopSkusInfo.status == 60 || orderShopSkusInfo.status == 32) {
            binding.splitLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.splitLine, View.GONE);
            if (orderShopSkusInfo.team_join_info != null && 1 == orderShopSkusInfo.team_join_info.team_join_status) {
                binding.splitLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.splitLine, View.VISIBLE);
            }
        } else {
            binding.splitLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.splitLine, View.VISIBLE);
        }

        // A missing team_join_info counts as join status 0, so the plain status rules in
        // setOrderStatus apply.
        binding.orderHandle.setOrderStatus(orderShopSkusInfo.status, orderShopSkusInfo.team_join_info != null ? orderShopSkusInfo.team_join_info.team_join_status : 0, orderShopSkusInfo.time_info, orderCancelReasons);
    }

}
