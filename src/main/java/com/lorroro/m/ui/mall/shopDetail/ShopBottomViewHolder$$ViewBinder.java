/*
 * Binds the "more" text and the item container of a ShopBottomViewHolder by resource id, and
 * returns an unbinder that nulls both fields. The container's click listener is attached by the
 * holder itself, not here, so unbinding leaves it in place. A second unbind throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShopBottomViewHolder$$ViewBinder<T extends ShopBottomViewHolder> implements ViewBinder<T> {
    protected BindingUnbinder<T> createUnbinder(T target){
        return new ShopBottomViewHolder$$ViewBinder.BindingUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, 2131365620, "field 'tvMore'");
        target.tvMore = finder.castView(view, 2131365620, "field 'tvMore'");

        view = finder.findRequiredView(source, 2131364109, "field 'rlItem'");
        target.rlItem = finder.castView(view, 2131364109, "field 'rlItem'");

        return unbinder;
    }

    protected static class BindingUnbinder<T extends ShopBottomViewHolder> implements Unbinder {
        private T holder;

        protected BindingUnbinder(T target){
            this.holder = target;
        }

        /**
         * After clearing, the holder cannot reach its views until bind runs again.
         */
        protected void clearFields(T target){
            target.tvMore = null;
            target.rlItem = null;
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
