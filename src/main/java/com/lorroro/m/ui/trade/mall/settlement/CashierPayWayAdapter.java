/*
 * Lists a cashier's payment methods under one summary header, all read from the CashierInfo given
 * to setCashierInfo. Content rows map to pay_ways by subtracting headerCount from the adapter
 * position. Binds that carry payloads refresh only the header timer or a pay-way row instead of
 * binding it fully.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;
import com.lorroro.m.ui.trade.mall.course.CashierPayWayViewHolder;

import java.util.List;

public class CashierPayWayAdapter extends BaseMultipleItemAdapter {


    private View.OnClickListener clickListener;
    private CashierInfo cashierInfo;

    public CashierPayWayAdapter(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    /**
     * This only stores the data, and nothing here notifies the adapter of the change.
     */
    public void setCashierInfo(CashierInfo cashierInfo) {
        this.cashierInfo = cashierInfo;
    }

    @Override
    public int getDataCount() {
        // headerCount is set to 1 as a side effect of counting, and only when data exists. With
        // null data the count is 0 and headerCount is left as it was.
        if (cashierInfo != null) {
            headerCount = 1;
            return cashierInfo.pay_ways.size();
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        return new CashierPayWayViewHolder(inflater.inflate(R.layout.item_cashier_pay_way, viewGroup, false), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return new CashierSummaryViewHolder(inflater.inflate(R.layout.item_cashier_pay_way_summary, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with one header, position 1 gives index 0, the first pay way. For the header at
        // position 0 the index is -1 and is never used.
        int index = position - headerCount;
        if (holder instanceof CashierSummaryViewHolder) {
            ((CashierSummaryViewHolder) holder).bindSummary(cashierInfo);
        } else if (holder instanceof CashierPayWayViewHolder) {
            ((CashierPayWayViewHolder) holder).bindPayWay(cashierInfo.pay_ways.get(index), position, CashierPayWayViewHolder.TYPE_CASHIER);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int index = position - headerCount;
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind through the two-argument method.
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CashierSummaryViewHolder) {
                ((CashierSummaryViewHolder) holder).bindTimer(cashierInfo);
            } else if (holder instanceof CashierPayWayViewHolder) {
                ((CashierPayWayViewHolder) holder).refreshPayWay(cashierInfo.pay_ways.get(index));
            }
        }
    }

}
