/*
 * Lists the pay ways of a CashierInfo with no header or footer holders, and builds each row with
 * CashierPayWayViewHolder. A full bind passes the pay way, its adapter position and the holder's
 * static currentSelected. A bind with payloads only refreshes the selection mark.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.course.CashierPayWayViewHolder;

import java.util.List;

public class CourseCashierPayWayAdapter extends BaseMultipleItemAdapter {
    /**
     * It is null until setCashierInfo is called, and until then the list is empty. The setter does
     * not notify the adapter.
     */
    private CashierInfo cashierInfo;
    private View.OnClickListener clickListener;


    public CourseCashierPayWayAdapter(Context mContext, View.OnClickListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
    }

    public void setCashierInfo(CashierInfo cashierInfo) {
        this.cashierInfo = cashierInfo;
    }

    @Override
    public int getDataCount() {
        // Returns the number of pay_ways, or 0 when no CashierInfo is set.
        return cashierInfo != null ? cashierInfo.pay_ways.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return CashierPayWayViewHolder.create(parent, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Turns the adapter position into a pay_ways index, then adds headerCount back for the
        // holder. For example, with headerCount 0 both values are the same.
        position -= headerCount;
        if (holder instanceof CashierPayWayViewHolder) {
            ((CashierPayWayViewHolder) holder).bind(cashierInfo.pay_ways.get(position),
                    position + headerCount, CashierPayWayViewHolder.currentSelected);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = position - headerCount;
        // With no payloads the row gets a full bind; otherwise updateSelect changes only the
        // selection state for that pay way.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CashierPayWayViewHolder) {
                ((CashierPayWayViewHolder) holder).updateSelect(cashierInfo.pay_ways.get(index));
            }
        }
    }
}
