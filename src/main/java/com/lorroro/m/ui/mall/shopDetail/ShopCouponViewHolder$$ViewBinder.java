/*
 * Binds each field of a ShopCouponViewHolder to a view found by id in the given source and returns
 * an Unbinder that later nulls those same fields. bind creates the unbinder first, then looks up
 * each id as a required view and casts it to the field's type. The quoted text passed with each
 * lookup names the field in the error raised when a view is missing or has the wrong type. The
 * returned unbinder works once: a second unbind call throws.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ShopCouponViewHolder$$ViewBinder<T extends ShopCouponViewHolder> implements ViewBinder<T> {
    /**
     * bind calls this before assigning any field, so a subclass that overrides it decides which
     * unbinder, and therefore which clearing, the caller receives.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder(target);
    }

    /**
     * For the view holder, source is the item view passed by ButterKnife.bind(this, itemView) in
     * ShopCouponViewHolder's constructor, and every id below is searched inside it.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder unbinder = createUnbinder(target);
        // Each assignment has two steps: findRequiredView fails if the id is absent, then castView
        // checks that the view matches the field's declared type.
        target.listCoupon = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.list_coupon, "field 'listCoupon'"), R.id.list_coupon, "field 'listCoupon'");
        target.tvPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvTag = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'"), R.id.tvTag, "field 'tvTag'");
        target.llPrice = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.llPrice, "field 'llPrice'"), R.id.llPrice, "field 'llPrice'");
        target.tvAssume = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAssume, "field 'tvAssume'"), R.id.tvAssume, "field 'tvAssume'");
        // The field is a plain View, so no cast step is needed.
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.ivState = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivState, "field 'ivState'"), R.id.ivState, "field 'ivState'");
        target.tvReceive = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvReceive, "field 'tvReceive'"), R.id.tvReceive, "field 'tvReceive'");
        target.tvUse = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvUse, "field 'tvUse'"), R.id.tvUse, "field 'tvUse'");
        target.rlCoupon = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rlCoupon, "field 'rlCoupon'"), R.id.rlCoupon, "field 'rlCoupon'");
        target.rlItem = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
        // The caller keeps this unbinder; fields stay set until its unbind runs.
        return unbinder;
    }

    /**
     * Holds the bound holder only until unbind; a null target marks the bindings as already
     * cleared.
     */
    protected static class ViewHolderUnbinder<T extends ShopCouponViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so that subclasses cannot remove the once-only check; a repeat call finds
         * target null and throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Dropping the reference after clearing is what makes a later unbind call fail
                // instead of clearing twice.
                this.target = null;
            }
        }

        /**
         * Clears the same thirteen fields that bind assigns, so adding a binding means adding its
         * line both here and in bind.
         */
        protected void clearFields(T target) {
            target.listCoupon = null;
            target.tvPrice = null;
            target.tvTag = null;
            target.llPrice = null;
            target.tvAssume = null;
            target.view = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.ivState = null;
            target.tvReceive = null;
            target.tvUse = null;
            target.rlCoupon = null;
            target.rlItem = null;
        }
    }
}
