/*
 * Lists the payment methods for a course checkout, with no header row. setCashierInfo stores the
 * data, getContentItemCount sizes the list from pay_ways, and every content holder comes from
 * CashierPayWayViewHolder.create with the shared click listener. As in the mall cashier list,
 * binds that carry a payload only refresh a row's checked state.
 */
package com.lorroro.m.ui.trade.mall.settlement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.course.CashierPayWayViewHolder;

import java.util.List;

public class CourseCashierPayWayAdapter extends BaseMultipleItemAdapter {
    private CashierInfo cashierInfo;
    private View.OnClickListener payWayClickListener;

    public CourseCashierPayWayAdapter(Context context, View.OnClickListener payWayClickListener) {
        super(context);
        this.payWayClickListener = payWayClickListener;
    }

    public void setCashierInfo(CashierInfo cashierInfo) {
        this.cashierInfo = cashierInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        return CashierPayWayViewHolder.create(viewGroup,payWayClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public int getContentItemCount() {

        if (cashierInfo!=null){
            // Unlike CashierPayWayAdapter, counting here never turns a header on, and this class
            // never sets headerCount itself.
            return cashierInfo.pay_ways.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realP = position - headerCount;
        // The holder gets CashierPayWayViewHolder.labelVisibleType as its third argument, where
        // the mall cashier list passes selectionCount.
        if (holder instanceof CashierPayWayViewHolder) {
            ((CashierPayWayViewHolder) holder).bind(cashierInfo.pay_ways.get(realP),position,CashierPayWayViewHolder.labelVisibleType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int realP = position - headerCount;
        // Empty payloads fall through to the full bind; otherwise only the checked state of the
        // pay_ways entry at realP is refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
             if (holder instanceof CashierPayWayViewHolder) {
                ((CashierPayWayViewHolder) holder).refreshCheckState(cashierInfo.pay_ways.get(realP));
            }
        }
    }
}
