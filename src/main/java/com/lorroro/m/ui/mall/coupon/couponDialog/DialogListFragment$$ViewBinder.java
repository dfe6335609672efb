/*
 * Attaches the loading view and the coupon RecyclerView of a DialogListFragment to its fields, and
 * returns an Unbinder that nulls them. The lookup, cast and single-use unbind follow the same
 * pattern as the coupon row binder.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;

public class DialogListFragment$$ViewBinder<T extends DialogListFragment> implements ViewBinder<T> {

    protected DialogListFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
        return new DialogListFragment$$ViewBinder.FragmentUnbinder<>(target);
    }

    /**
     * Both views are required. A missing id or wrong type makes the finder fail before the
     * unbinder is returned.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        DialogListFragment$$ViewBinder.FragmentUnbinder<T> unbinder = this.createUnbinder(target);
        target.mLoadView = (HHZLoadingView)finder.castView((View)finder.findRequiredView(source, 2131363673, "field 'mLoadView'"), 2131363673, "field 'mLoadView'");
        target.mCouponList = (RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131362215, "field 'mCouponList'"), 2131362215, "field 'mCouponList'");
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends DialogListFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws, because the first call sets target to null after clearing it.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(this.target);
                this.target = null;
            }
        }

        /**
         * Clears only the two fields that bind assigned.
         */
        protected void clearBindings(T target) {
            target.mLoadView = null;
            target.mCouponList = null;
        }
    }
}
