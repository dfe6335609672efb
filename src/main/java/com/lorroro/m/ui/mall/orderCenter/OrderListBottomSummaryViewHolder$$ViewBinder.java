/*
 * Binds the summary row's views onto an OrderListBottomSummaryViewHolder and releases them later.
 * bind looks up each required view in source by id, casts it to the field's type and stores it on
 * the target. It then returns an unbinder, built through createUnbinder, that holds the same
 * target. Calling unbind on that unbinder nulls every bound field and drops its target reference,
 * so it may be called only once per bind.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.RmbView;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class OrderListBottomSummaryViewHolder$$ViewBinder<T extends OrderListBottomSummaryViewHolder>
        implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
        OrderListBottomSummaryViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout, so a missing view stops binding instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.lin_time, "field 'mLinTime'");
        target.mLinTime = finder.castView(view, R.id.lin_time, "field 'mLinTime'");
        view = finder.findRequiredView(source, R.id.cutDownView, "field 'cutDownView'");
        target.cutDownView = finder.castView(view, R.id.cutDownView, "field 'cutDownView'");
        view = finder.findRequiredView(source, R.id.tv_time_end, "field 'mTvTimeEnd'");
        target.mTvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'mTvTimeEnd'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_shipping_price, "field 'tvShippingPrice'");
        target.tvShippingPrice = finder.castView(view, R.id.tv_shipping_price, "field 'tvShippingPrice'");
        view = finder.findRequiredView(source, R.id.handleview, "field 'orderHancleView'");
        target.orderHancleView = finder.castView(view, R.id.handleview, "field 'orderHancleView'");
        // The split line is held in a plain View field, so it needs no castView step.
        target.handleviewSplitLine = finder.findRequiredView(source, R.id.handleview_split_line,
                "field 'handleviewSplitLine'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return an unbinder that releases additional
     * views.
     */
    protected OrderListBottomSummaryViewHolderUnbinder<T> createUnbinder(T target) {
        return new OrderListBottomSummaryViewHolderUnbinder<>(target);
    }

    protected static class OrderListBottomSummaryViewHolderUnbinder<T extends OrderListBottomSummaryViewHolder>
            implements Unbinder {
        private T target;

        protected OrderListBottomSummaryViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind after the target was cleared is rejected, not silently ignored.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears the same seven fields that bind assigned, so the views can be collected while the
         * holder object itself stays alive.
         */
        protected void releaseViews(T target) {
            target.mLinTime = null;
            target.cutDownView = null;
            target.mTvTimeEnd = null;
            target.tvTotalPrice = null;
            target.tvShippingPrice = null;
            target.orderHancleView = null;
            target.handleviewSplitLine = null;
        }
    }
}
