/*
 * Binds the back button, title bar and content container of a MallShopGoodsFragment, and routes
 * back-button clicks to the fragment's onViewClicked. The back button is the only view that gets a
 * listener, so the unbinder keeps that view and clears its listener before it nulls the three
 * fields. unbind works once; a repeated call throws IllegalStateException.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallShopGoodsFragment$$ViewBinder<T extends MallShopGoodsFragment> implements ViewBinder<T> {
    protected BindingUnbinder<T> createUnbinder(T target){
        return new MallShopGoodsFragment$$ViewBinder.BindingUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, 2131362781, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, 2131362781, "field 'ivBack'");
        // Stored before the listener is attached so clearFields can detach the same listener; the
        // later lookups reuse the local variable but never change unbinder.view.
        unbinder.view = view;
        // DebouncingOnClickListener filters rapid repeated taps before it calls through to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }

        });

        view = finder.findRequiredView(source, 2131364052, "field 'rlTitleBar'");
        target.rlTitleBar = finder.castView(view, 2131364052, "field 'rlTitleBar'");

        view = finder.findRequiredView(source, 2131362539, "field 'flContent'");
        target.flContent = finder.castView(view, 2131362539, "field 'flContent'");

        return unbinder;
    }

    protected static class BindingUnbinder<T extends MallShopGoodsFragment> implements Unbinder {
        private T holder;

        View view;

        protected BindingUnbinder(T target){
            this.holder = target;
        }

        /**
         * The listener is removed before the fields are nulled, so the back button no longer holds
         * a reference back to the fragment.
         */
        protected void clearFields(T target){
            view.setOnClickListener(null);
            target.ivBack = null;
            target.rlTitleBar = null;
            target.flContent = null;
        }

        @Override
        public final void unbind() {
            T target = holder;
            if(target == null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            holder = null;
        }
    }
}
