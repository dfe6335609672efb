/*
 * Header row of the cashier list showing the total price, a goods count line and a payment
 * countdown, all from a CashierInfo. The timer view is styled once in the constructor. bindSummary
 * fills all three views and starts the countdown, while bindTimer restarts only the countdown when
 * the adapter does a payload bind.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.CashierInfo;
import com.alvolia.commonui.widget.RmbView;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.TimerStyle;
import com.lorroro.m.R;
import com.lorroro.m.utils.MoneyUtils;
import com.lorroro.m.utils.TimerUtils;

import java.math.BigDecimal;

public class CashierSummaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cutDownView)
    DigitalTimerView cutDownView;
    @BindView(R.id.tv_summary_price)
    RmbView tvSummaryPrice;
    @BindView(R.id.tv_summary_goods)
    TextView tvSummaryGoods;

    public CashierSummaryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Each time cell wraps its content, and the separator layout gets no params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cutDownView.reset();
        cutDownView.setTimeLayout(R.layout.cutdown_time_digital_view, layoutParams);
        cutDownView.setSeparatorLayout(R.layout.cutdown_time_digital_view, null);
        cutDownView.setTimerStyle(new TimerStyle(R.drawable.shape_rect_bold_ffce31_f9f9f9, R.drawable.shape_rect_bold_ffce31_f9f9f9));
    }

    public void bindTimer(CashierInfo cashierInfo) {
        // paystop_time and now_time are multiplied by 1000L in long arithmetic, so 1600 becomes
        // 1600000. phone_elapsed_time is passed unchanged.
        TimerUtils.startCountDown(this.cutDownView, cashierInfo.time_info.paystop_time * 1000L, cashierInfo.time_info.now_time * 1000L, cashierInfo.time_info.phone_elapsed_time);
    }

    public void bindSummary(CashierInfo cashierInfo) {
        // The amount is first formatted by MoneyUtils, and the resulting string is parsed into a
        // BigDecimal for the RmbView.
        tvSummaryPrice.setRmbValue(new BigDecimal(MoneyUtils.formatAmount(cashierInfo.summary.total_amount)));
        tvSummaryGoods.setText(tvSummaryGoods.getContext().getString(R.string.order_bonus_item, String.valueOf(cashierInfo.summary.total_buynum)));
        TimerUtils.startCountDown(this.cutDownView, cashierInfo.time_info.paystop_time * 1000L, cashierInfo.time_info.now_time * 1000L, cashierInfo.time_info.phone_elapsed_time);
    }
}
