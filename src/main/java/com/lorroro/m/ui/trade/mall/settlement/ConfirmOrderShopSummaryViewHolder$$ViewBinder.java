/*
 * Connects the six view fields of the shop summary holder to their views in the row and clears
 * them again. bind looks up each id with findRequiredView, casts it with castView and assigns it
 * to the field. The field name in each description string identifies which lookup failed when a
 * view is missing or has the wrong type. The unbinder it returns keeps the target until unbind is
 * called, and unbind then sets every one of those fields to null.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;

public class ConfirmOrderShopSummaryViewHolder$$ViewBinder<T extends ConfirmOrderShopSummaryViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups, but it is only returned once all six fields
        // are assigned. A failed lookup throws, and no unbinder ever reaches the caller.
        ShopSummaryUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
        target.llAmount = (LinearLayout) finder.castView(view, R.id.ll_amount, "field 'llAmount'");
        view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
        target.etMessage = (EditText) finder.castView(view, R.id.et_message, "field 'etMessage'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (RmbView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.tv_totalNum, "field 'tvTotalNum'");
        target.tvTotalNum = (TextView) finder.castView(view, R.id.tv_totalNum, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
        target.rlCoupon = (RelativeLayout) finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
        view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        target.tvCouponTitle = (TextView) finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
        return viewBinding;
    }

    /**
     * This factory can be overridden, so a subclass binder can return an unbinder that also clears
     * fields it adds.
     */
    protected ShopSummaryUnbinder<T> createUnbinder(T target) {
        return new ShopSummaryUnbinder<T>(target);
    }

    protected static class ShopSummaryUnbinder<T extends ConfirmOrderShopSummaryViewHolder>
            implements Unbinder {
        private T target;

        protected ShopSummaryUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null below, a second unbind call fails loudly here instead
            // of doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        /**
         * These must be the same six fields that bind assigns. A field left out here would keep
         * its view reachable after unbind.
         */
        protected void unbindViews(T target) {
            target.llAmount = null;
            target.etMessage = null;
            target.tvAmount = null;
            target.tvTotalNum = null;
            target.rlCoupon = null;
            target.tvCouponTitle = null;
        }
    }
}
