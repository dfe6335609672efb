/*
 * Populates the nine coupon row views of MallGoodsDialogCouponViewHolder from a layout and returns
 * a DialogCouponUnbinder that sets them all back to null. Each lookup goes through the Finder as a
 * required view, so an id missing from the layout stops bind at that field. The returned unbinder
 * may be used only once.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsDialogCouponViewHolder$$ViewBinder<T extends MallGoodsDialogCouponViewHolder> implements ViewBinder<T> {

    /**
     * Override point for subclasses that want another Unbinder. bind calls it before resolving
     * views and hands back exactly what it returns.
     */
    protected MallGoodsDialogCouponViewHolder$$ViewBinder.DialogCouponUnbinder<T> createUnbinder(T target) {
        return new MallGoodsDialogCouponViewHolder$$ViewBinder.DialogCouponUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsDialogCouponViewHolder$$ViewBinder.DialogCouponUnbinder<T> viewBinding = this.createUnbinder(target);
        // Each TextView or ImageView field is found and then passed through castView, which names
        // the field in its error if the view has a different type.
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field \'tvPrice\'"), R.id.tv_price, "field \'tvPrice\'");
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field \'tvTag\'"), R.id.tv_tag, "field \'tvTag\'");
        target.tvAssume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_assume, "field \'tvAssume\'"), R.id.tv_assume, "field \'tvAssume\'");
        // The field named view is a plain View, so it skips the cast step.
        target.view = finder.findRequiredView(source, R.id.view, "field \'view\'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'"), R.id.tv_time, "field \'tvTime\'");
        target.ivState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_state, "field \'ivState\'"), R.id.iv_state, "field \'ivState\'");
        target.tvReceive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive, "field \'tvReceive\'"), R.id.tv_receive, "field \'tvReceive\'");
        target.tvUse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_use, "field \'tvUse\'"), R.id.tv_use, "field \'tvUse\'");
        return viewBinding;
    }

    protected static class DialogCouponUnbinder<T extends MallGoodsDialogCouponViewHolder> implements Unbinder {
        private T target;

        protected DialogCouponUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field that bind set, in the same order, so the holder no longer references
         * the row's views.
         */
        protected void releaseViews(T target) {
            target.tvPrice = null;
            target.tvTag = null;
            target.tvAssume = null;
            target.view = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.ivState = null;
            target.tvReceive = null;
            target.tvUse = null;
        }

        @Override
        public final void unbind() {
            // target is null only after a previous unbind, which makes a repeat call throw.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }
    }
}
