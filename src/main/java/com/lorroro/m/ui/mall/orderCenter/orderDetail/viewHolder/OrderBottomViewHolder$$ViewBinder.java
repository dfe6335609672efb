/*
 * Wires the nine view fields of OrderBottomViewHolder to views found by id, and returns an
 * Unbinder that clears them again. bind looks up each required view in the source, casts it to the
 * field's declared type and stores it on the target. The quoted field description is what the
 * error names if a view is missing or has the wrong type.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class OrderBottomViewHolder$$ViewBinder<T extends OrderBottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_n, "field 'tvOrderN'");
        target.tvOrderN = finder.castView(view, R.id.tv_order_n, "field 'tvOrderN'");
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = finder.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum'");
        target.llOrderNum = finder.castView(view, R.id.ll_order_num, "field 'llOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
        target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
        target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
        view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
        target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
        target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own unbinder, for example one whose
     * clearFields also resets extra fields.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends OrderBottomViewHolder> implements Unbinder  {
        private T target;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: the first call nulls the fields and drops the target reference, and any
         * later call throws IllegalStateException instead of touching an already cleared holder.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must list the same nine fields that bind assigns, or an unbound holder keeps references
         * to its views.
         */
        protected void clearFields(T target) {
            target.tvOrderN = null;
            target.tvOrderNum = null;
            target.llOrderNum = null;
            target.tvAddTime = null;
            target.tvPayTime = null;
            target.tvSendTime = null;
            target.tvConfirmTime = null;
            target.tvOrder = null;
            target.llAmount = null;
        }
    }
}
