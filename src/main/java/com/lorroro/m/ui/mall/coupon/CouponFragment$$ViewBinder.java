/*
 * Binds the coupon screen's back button, title, tab strip and pager onto a CouponFragment.
 * Back-button clicks are routed to the fragment's onClick through a debouncing listener. The
 * returned unbinder keeps the back view, so unbind can detach that listener before it nulls the
 * four fields.
 */
package com.lorroro.m.ui.mall.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ViewBinder<T> {
    public CouponFragment$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        CouponFragment$$ViewBinder.CouponFragmentUnbinder<T> unbinder = this.createUnbinder(target);
        // One lookup serves both the field and the click binding, so its description names both.
        View view = (View)finder.findRequiredView(source, 2131365859, "field 'mVhIvBack' and method 'onClick'");
        target.mVhIvBack = (ImageView)finder.castView(view, 2131365859, "field 'mVhIvBack'");
        // Saved on the unbinder so releaseViews can clear the listener without depending on the
        // target's field.
        unbinder.backView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mVhTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365864, "field 'mVhTvTitle'"), 2131365864, "field 'mVhTvTitle'");
        target.mCouponTab = (TabLayout)finder.castView((View)finder.findRequiredView(source, 2131362220, "field 'mCouponTab'"), 2131362220, "field 'mCouponTab'");
        target.mCouponVp = (ViewPager)finder.castView((View)finder.findRequiredView(source, 2131362228, "field 'mCouponVp'"), 2131362228, "field 'mCouponVp'");
        return unbinder;
    }

    protected CouponFragment$$ViewBinder.CouponFragmentUnbinder<T> createUnbinder(T target) {
        return new CouponFragment$$ViewBinder.CouponFragmentUnbinder(target);
    }

    protected static class CouponFragmentUnbinder<T extends CouponFragment> implements Unbinder {
        private T target;
        View backView;

        protected CouponFragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Allowed once per bind; target is nulled afterwards, and a repeat call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            // The listener is removed first, so the view no longer holds a reference back to the
            // fragment through the click callback.
            this.backView.setOnClickListener(null);
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mCouponTab = null;
            target.mCouponVp = null;
        }
    }
}
