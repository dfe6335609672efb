/*
 * Attaches the fifteen views of one coupon list row to the fields of a
 * DialogListAdatper.ViewHolder, and returns an Unbinder that can later null those fields again.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target. The returned ViewHolderUnbinder keeps the target and clears every field once when
 * unbind is called. A second unbind call fails with an IllegalStateException.
 */
package com.lorroro.m.ui.mall.coupon.couponDialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.PointDividerView;

/**
 * The generic bound lets the same binder serve subclasses of the holder, since it only writes
 * fields declared on DialogListAdatper.ViewHolder.
 */
public class DialogListAdatper$ViewHolder$$ViewBinder<T extends DialogListAdatper.ViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass binder can return an unbinder that also clears fields of its
     * own.
     */
    protected DialogListAdatper$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> createUnbinder(T target) {
        return new DialogListAdatper$ViewHolder$$ViewBinder.ViewHolderUnbinder<>(target);
    }

    /**
     * The unbinder is created before any lookup and is returned only after all fifteen fields are
     * set. If a required view is missing or has the wrong type, the finder fails and no unbinder
     * is handed back.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        DialogListAdatper$ViewHolder$$ViewBinder.ViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // Each field follows the same pattern. The view is found by id with findRequiredView, then
        // castView checks its type, and the quoted field name tells the finder which field to name
        // if either step fails.
        target.mCouponValueTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362227, "field 'mCouponValueTv'"), 2131362227, "field 'mCouponValueTv'");
        target.mUseScopeTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365814, "field 'mUseScopeTv'"), 2131365814, "field 'mUseScopeTv'");
        target.mCouponTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362223, "field 'mCouponTitleTv'"), 2131362223, "field 'mCouponTitleTv'");
        target.mCouponTypeTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362224, "field 'mCouponTypeTv'"), 2131362224, "field 'mCouponTypeTv'");
        target.mCouponValidityTimeTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362226, "field 'mCouponValidityTimeTv'"), 2131362226, "field 'mCouponValidityTimeTv'");
        target.mCouponExpiringTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362214, "field 'mCouponExpiringTv'"), 2131362214, "field 'mCouponExpiringTv'");
        target.mCouponSelectCb = (CheckBox)finder.castView((View)finder.findRequiredView(source, 2131362218, "field 'mCouponSelectCb'"), 2131362218, "field 'mCouponSelectCb'");
        // Despite its name, mCouponStateIv is bound and cast as a TextView, which matches the
        // field's declared type in the holder.
        target.mCouponStateIv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362219, "field 'mCouponStateIv'"), 2131362219, "field 'mCouponStateIv'");
        target.mTvToUse = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365766, "field 'mTvToUse'"), 2131365766, "field 'mTvToUse'");
        target.mTvDifferenceAmount = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364866, "field 'mTvDifferenceAmount'"), 2131364866, "field 'mTvDifferenceAmount'");
        target.mCouponUpRl = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131362225, "field 'mCouponUpRl'"), 2131362225, "field 'mCouponUpRl'");
        target.mCouponRemarkTv = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362217, "field 'mCouponRemarkTv'"), 2131362217, "field 'mCouponRemarkTv'");
        target.mCouponMoreRemarkIv = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362216, "field 'mCouponMoreRemarkIv'"), 2131362216, "field 'mCouponMoreRemarkIv'");
        target.mCouponDownLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131362213, "field 'mCouponDownLl'"), 2131362213, "field 'mCouponDownLl'");
        target.mCouponDotView = (PointDividerView)finder.castView((View)finder.findRequiredView(source, 2131362212, "field 'mCouponDotView'"), 2131362212, "field 'mCouponDotView'");
        return unbinder;
    }

    /**
     * Holds the one target whose fields it will clear. A null target means the bindings were
     * already cleared.
     */
    protected static class ViewHolderUnbinder<T extends DialogListAdatper.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so subclasses cannot skip the guard. They extend clearBindings instead.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(this.target);
                // Dropping the reference makes a repeat call hit the IllegalStateException branch,
                // and the unbinder no longer keeps the holder reachable.
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fifteen fields that bind assigned, so no view references remain on the
         * holder after unbinding.
         */
        protected void clearBindings(T target) {
            target.mCouponValueTv = null;
            target.mUseScopeTv = null;
            target.mCouponTitleTv = null;
            target.mCouponTypeTv = null;
            target.mCouponValidityTimeTv = null;
            target.mCouponExpiringTv = null;
            target.mCouponSelectCb = null;
            target.mCouponStateIv = null;
            target.mTvToUse = null;
            target.mTvDifferenceAmount = null;
            target.mCouponUpRl = null;
            target.mCouponRemarkTv = null;
            target.mCouponMoreRemarkIv = null;
            target.mCouponDownLl = null;
            target.mCouponDotView = null;
        }
    }
}
