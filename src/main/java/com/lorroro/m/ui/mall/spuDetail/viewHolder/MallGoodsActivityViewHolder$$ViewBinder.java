/*
 * Looks up the coupon and activity containers and the divider of a goods-detail row, and stores
 * them in the matching MallGoodsActivityViewHolder fields. bind returns an ActivityUnbinder that
 * nulls the same five fields. No listeners are attached here; the view holder sets up clicks after
 * binding.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsActivityViewHolder$$ViewBinder<T extends MallGoodsActivityViewHolder> implements ViewBinder<T> {
    /**
     * Overridable factory, so a subclass can supply its own unbinder.
     */
    protected MallGoodsActivityViewHolder$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
        return new MallGoodsActivityViewHolder$$ViewBinder.ActivityUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsActivityViewHolder$$ViewBinder.ActivityUnbinder<T> unbinder = this.createUnbinder(target);
        // Each required lookup fails with an error naming the field if the id is missing, and
        // castView fails on a type mismatch.
        target.llCoupon = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'"));
        target.llCouponList = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_coupon_list, "field 'llCouponList'"), R.id.ll_coupon_list, "field 'llCouponList'"));
        target.llActivity = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'"), R.id.ll_activity, "field 'llActivity'"));
        target.llActivityList = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_activity_list, "field 'llActivityList'"), R.id.ll_activity_list, "field 'llActivityList'"));
        // viewLine is declared as a plain View, so no castView step is needed.
        target.viewLine = (View)finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        return unbinder;
    }

    protected static class ActivityUnbinder<T extends MallGoodsActivityViewHolder> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears all five fields set by bind.
         */
        protected void unbindViews(T target) {
            target.llCoupon = null;
            target.llCouponList = null;
            target.llActivity = null;
            target.llActivityList = null;
            target.viewLine = null;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that already ran, so a second call throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
