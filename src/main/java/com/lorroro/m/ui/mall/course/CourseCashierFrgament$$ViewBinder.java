/*
 * Wires the views of a CourseCashierFrgament to its fields and returns an unbinder that undoes
 * that wiring. bind looks up each required view by id in the source, casts it to the field's type
 * and assigns it. The close and pay views also get a debounced click listener that forwards to the
 * target's onClick, and both are remembered in the unbinder. Calling unbind once clears those
 * listeners and nulls every bound field; a second call throws.
 */
package com.lorroro.m.ui.mall.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

/**
 * 收银台页面 DialogFragment 绑定类
 */
public class CourseCashierFrgament$$ViewBinder<T extends CourseCashierFrgament> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the close and pay views can be recorded in it as they
        // are found.
        CashierUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is absent, so every view
        // looked up in this method must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        unbinder.closeView = view;
        // The debouncing listener passes the click to onClick, which tells close from pay by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");

        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");

        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");

        view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");

        view = finder.findRequiredView(source, R.id.lin_pay, "field 'linPay' and method 'onClick'");
        target.linPay = finder.castView(view, R.id.lin_pay, "field 'linPay'");
        unbinder.payView = view;
        // Same forwarding as for the close view; both clicks land in the one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
        target.llBase = finder.castView(view, R.id.ll_base, "field 'llBase'");
        return unbinder;
    }

    /**
     * Hook that lets a subclass supply its own unbinder type; bind calls it before looking up any
     * view.
     */
    protected CashierUnbinder<T> createUnbinder(T target) {
        return new CashierUnbinder<T>(target);
    }

    protected static class CashierUnbinder<T extends CourseCashierFrgament> implements Unbinder {
        /**
         * Set to null by the first unbind, which is how a repeated call is detected.
         */
        private T target;
        /**
         * Kept only so unbindViews can remove the click listeners set on the close and pay views.
         */
        View closeView;
        View payView;
        protected CashierUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored views and every field that bind assigned is set
         * back to null.
         */
        protected void unbindViews(T target) {
            closeView.setOnClickListener(null);
            target.tvClose = null;
            target.tvTitle = null;
            target.rlTitle = null;
            target.recycleView = null;
            target.tvPay = null;
            target.totalPrice = null;
            payView.setOnClickListener(null);
            target.linPay = null;
            target.llBase = null;

        }
    }
}
