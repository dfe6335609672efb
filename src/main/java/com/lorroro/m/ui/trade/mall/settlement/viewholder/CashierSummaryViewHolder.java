/*
 * Renders the cashier summary row: the order total as a currency value, the item count in a
 * formatted string, and a countdown to the payment deadline with hours hidden. The constructor
 * configures the countdown widget once. bindSummary fills price, count and timer. updateCountdown
 * restarts only the timer from fresh time_info, so a caller can refresh the deadline without
 * rebinding price and count.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.alvolia.commonui.widget.cutDownTimerView.CutDownTextUpdater;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallCashierSummaryBinding;
import com.lorroro.mobile.utils.TimeUtils;
import com.lorroro.mobile.utils.PriceUtils;

import java.math.BigDecimal;

public class CashierSummaryViewHolder extends RecyclerView.ViewHolder {
    ItemMallCashierSummaryBinding binding;

    public CashierSummaryViewHolder(View view) {
        super(view);
        this.binding = ItemMallCashierSummaryBinding.bind(view);
        // Only the sub-time views get these params; the suffix view gets none.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hours are hidden, each sub-time and suffix cell inflates view_mall_cutdown_text, and the
        // updater writes into that cell's tvCutDownText view.
        this.binding.cutDownView.hideHour().setSubTimeView(R.layout.view_mall_cutdown_text, layoutParams).setSuffixView(R.layout.view_mall_cutdown_text, null).setViewUpdater(new CutDownTextUpdater(R.id.tvCutDownText, R.id.tvCutDownText));
    }

    public void updateCountdown(CashierInfo cashierInfo) {
        // paystop_time and now_time are multiplied by 1000L, so both products are long;
        // phone_elapsed_time is passed on unscaled.
        TimeUtils.startCountDown(this.binding.cutDownView, cashierInfo.time_info.paystop_time * 1000L, cashierInfo.time_info.now_time * 1000L, cashierInfo.time_info.phone_elapsed_time);
    }

    public void bindSummary(CashierInfo cashierInfo) {
        // total_amount is first formatted by formatPrice into a string and then parsed into a
        // BigDecimal, so setRmbValue receives the formatted amount rather than the raw number.
        BigDecimal bigDecimal = new BigDecimal(PriceUtils.formatPrice(cashierInfo.summary.total_amount));
        this.binding.tvSummaryPrice.setRmbValue(bigDecimal);
        TextView textView = this.binding.tvSummaryGoods;
        textView.setText(textView.getContext().getString(R.string.mall_cashier_summary_goods, cashierInfo.summary.total_buynum + ""));
        TimeUtils.startCountDown(this.binding.cutDownView, cashierInfo.time_info.paystop_time * 1000L, cashierInfo.time_info.now_time * 1000L, cashierInfo.time_info.phone_elapsed_time);
    }
}
