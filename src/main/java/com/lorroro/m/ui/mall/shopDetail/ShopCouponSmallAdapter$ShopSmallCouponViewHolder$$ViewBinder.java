/*
 * Binds the amount, description, receive button and background container of a coupon row holder by
 * resource id, and returns an unbinder that nulls those four fields once. The click listener and
 * tags are set by the holder, so unbind only drops the field references. A repeated unbind throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShopCouponSmallAdapter$ShopSmallCouponViewHolder$$ViewBinder<T extends ShopCouponSmallAdapter.ShopSmallCouponViewHolder> implements ViewBinder<T> {
    protected BindingUnbinder<T> createUnbinder(T target){
        return new ShopCouponSmallAdapter$ShopSmallCouponViewHolder$$ViewBinder.BindingUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // Every lookup is required, so a row layout that lacks any of these ids stops binding at
        // that view.
        view = finder.findRequiredView(source, 2131365486, "field 'tvCoupon'");
        target.tvCoupon = finder.castView(view, 2131365486, "field 'tvCoupon'");

        view = finder.findRequiredView(source, 2131365500, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, 2131365500, "field 'tvDesc'");

        view = finder.findRequiredView(source, 2131365681, "field 'tvReceive'");
        target.tvReceive = finder.castView(view, 2131365681, "field 'tvReceive'");

        view = finder.findRequiredView(source, 2131364109, "field 'rlItem'");
        target.rlItem = finder.castView(view, 2131364109, "field 'rlItem'");

        return unbinder;
    }

    protected static class BindingUnbinder<T extends ShopCouponSmallAdapter.ShopSmallCouponViewHolder> implements Unbinder {
        private T holder;

        protected BindingUnbinder(T target){
            this.holder = target;
        }

        protected void clearFields(T target){
            target.tvCoupon = null;
            target.tvDesc = null;
            target.tvReceive = null;
            target.rlItem = null;
        }

        @Override
        public final void unbind() {
            // The holder is read into a local so the null check and the clearing act on the same
            // reference.
            T target = holder;
            if(target == null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            holder = null;
        }
    }
}
