/*
 * Adapts a CashierInfo's pay_ways list to CashierPayWayViewHolder rows, with no header or footer
 * holders of its own. setCashierInfo supplies the data, and every bind maps the adapter position
 * to a pay_ways index by subtracting headerCount. A bind that carries payloads only refreshes the
 * row's check box, while a bind without payloads redraws the whole row.
 */
package com.lorroro.m.ui.trade.course.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.course.CashierPayWayViewHolder;

import java.util.List;

public class CourseCashierPayWayAdapter extends BaseMultipleItemAdapter {
    /**
     * Stays null until setCashierInfo is called, and the list stays empty until then.
     */
    private CashierInfo cashierInfo;
    private View.OnClickListener payWayChooseListener;

    public CourseCashierPayWayAdapter(Context context, View.OnClickListener payWayChooseListener) {
        super(context);

        this.payWayChooseListener = payWayChooseListener;

    }

    @Override
    public int getDataCount() {
        // With no cashier info the adapter reports zero data rows, so the bind methods never read
        // pay_ways while it is null.
        if (cashierInfo != null) {
            return cashierInfo.pay_ways.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a pay_ways index, for example position 3 with
        // headerCount 1 reads pay_ways[2].
        int index = position - headerCount;
        if (holder instanceof CashierPayWayViewHolder) {
            ((CashierPayWayViewHolder) holder).bind(cashierInfo.pay_ways.get(index), position, CashierPayWayViewHolder.payWayStyle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Each row gets the same click listener, so the listener must tell rows apart through the
        // view it receives.
        return CashierPayWayViewHolder.create(parent, payWayChooseListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    /**
     * Only stores the reference; no notify call is made here, so a notify call must follow for the
     * list to redraw.
     */
    public void setCashierInfo(CashierInfo cashierInfo) {
        this.cashierInfo = cashierInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = position - headerCount;
        // An empty payload list means a full redraw. Any payload, whatever its content, takes the
        // lighter check-box-only update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CashierPayWayViewHolder) {
                ((CashierPayWayViewHolder) holder).updateCheckBox(cashierInfo.pay_ways.get(index));
            }
        }
    }
}
