/*
 * Binds a CashierSummaryViewHolder's countdown view, price RmbView and goods TextView to the views
 * with ids cutDownView, tv_summary_price and tv_summary_goods in a source. It returns an Unbinder
 * that sets all three fields back to null. bind finds each view as required and then casts it to
 * the field's type. The unbinder keeps the target until its single allowed unbind.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.RmbView;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;

public class CashierSummaryViewHolder$$ViewBinder<T extends CashierSummaryViewHolder> implements ViewBinder<T> {
    protected CashierSummaryUnbinder<T> createUnbinder(T target) {
        return new CashierSummaryUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        CashierSummaryUnbinder unbinder = createUnbinder(target);

        View view;
        // The lookup fails with an error naming the quoted field if the id is absent. The cast
        // step also fails if the view has a different type.
        view = finder.findRequiredView(source, R.id.cutDownView, "field 'cutDownView'");
        target.cutDownView = (DigitalTimerView) finder.castView(view, R.id.cutDownView, "field 'cutDownView'");
        view = finder.findRequiredView(source, R.id.tv_summary_price, "field 'tvSummaryPrice'");
        target.tvSummaryPrice = (RmbView) finder.castView(view, R.id.tv_summary_price, "field 'tvSummaryPrice'");
        view = finder.findRequiredView(source, R.id.tv_summary_goods, "field 'tvSummaryGoods'");
        target.tvSummaryGoods = (TextView) finder.castView(view, R.id.tv_summary_goods, "field 'tvSummaryGoods'");
        return unbinder;
    }

    protected static class CashierSummaryUnbinder<T extends CashierSummaryViewHolder>
            implements Unbinder {
        private T target;

        protected CashierSummaryUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears each reference so the holder no longer points at its views.
         */
        protected void unbindViews(T target) {
            target.cutDownView = null;
            target.tvSummaryPrice = null;
            target.tvSummaryGoods = null;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws, because the first call cleared target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
