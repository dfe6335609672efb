/*
 * Lists the cashier's payment methods in a RecyclerView, with one summary header above them once a
 * CashierInfo is set. The caller stores data with setCashierInfo. getContentItemCount then sizes
 * the list from pay_ways and turns the header on. The create methods build a summary or pay-way
 * holder, and the bind methods fill them from the same CashierInfo. Binds that carry a payload
 * redraw only the countdown or the checked state, not the whole row.
 */
package com.lorroro.m.ui.trade.mall.settlement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.CashierInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.course.CashierPayWayViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.CashierSummaryViewHolder;

import java.util.List;

public class CashierPayWayAdapter extends BaseMultipleItemAdapter {
    private CashierInfo cashierInfo;
    private View.OnClickListener payWayClickListener;

    public CashierPayWayAdapter(Context context, View.OnClickListener payWayClickListener) {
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
        return new CashierPayWayViewHolder(inflater.inflate(R.layout.item_mall_cashier_pay_way, viewGroup, false), payWayClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType) {
        return new CashierSummaryViewHolder(inflater.inflate(R.layout.item_mall_cashier_summary, viewGroup, false));
    }

    @Override
    public int getContentItemCount() {

        if (cashierInfo!=null){
            // The header is switched on as a side effect of counting, so it appears only after
            // cashierInfo is set and the count has been read.
            headerCount=1;
            return cashierInfo.pay_ways.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps the adapter position to an index in pay_ways; with one header, position 3 reads
        // pay_ways.get(2).
        int realP = position - headerCount;
        // The pay-way holder receives the raw position rather than realP, together with
        // CashierPayWayViewHolder.selectionCount; the course adapter passes labelVisibleType in
        // that place instead.
        if (holder instanceof CashierSummaryViewHolder) {
            ((CashierSummaryViewHolder) holder).bindSummary(cashierInfo);
        } else if (holder instanceof CashierPayWayViewHolder) {
            ((CashierPayWayViewHolder) holder).bind(cashierInfo.pay_ways.get(realP),position,CashierPayWayViewHolder.selectionCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int realP = position - headerCount;
        // An empty payload list means a full rebind. A non-empty one, as delivered by
        // notifyItemChanged with a payload, updates only the header countdown or the pay way's
        // checked state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof CashierSummaryViewHolder) {
                ((CashierSummaryViewHolder) holder).updateCountdown( cashierInfo);
            }else if (holder instanceof CashierPayWayViewHolder) {
                ((CashierPayWayViewHolder) holder).refreshCheckState(cashierInfo.pay_ways.get(realP));
            }
        }
    }
}
