/*
 * Binds the five views of a MallGoodsDetailAdapter.LineViewHolder for Butter Knife. bind looks
 * each view up by resource id in the source through the Finder, casts it to the field's type and
 * assigns it. It then returns an unbinder that holds the same holder, and calling unbind on it
 * nulls the five fields again, which can be done only once.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallGoodsDetailAdapter$LineViewHolder$$ViewBinder<T extends MallGoodsDetailAdapter.LineViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, and createUnbinder is the hook a subclass can
        // override to return its own unbinder type.
        LineViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvGoods = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365548, "field 'tvGoods'"),
                2131365548, "field 'tvGoods'");
        target.ivNoGoods = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363164, "field 'ivNoGoods'"),
                2131363164, "field 'ivNoGoods'");
        target.tvNoGoods = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365636, "field 'tvNoGoods'"),
                2131365636, "field 'tvNoGoods'");
        target.flNull = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131362550, "field 'flNull'"),
                2131362550, "field 'flNull'");
        target.llBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363566, "field 'llBase'"),
                2131363566, "field 'llBase'");
        return unbinder;
    }

    protected LineViewHolderUnbinder<T> createUnbinder(T target) {
        return new LineViewHolderUnbinder<>(target);
    }

    protected static class LineViewHolderUnbinder<T extends MallGoodsDetailAdapter.LineViewHolder> implements Unbinder {
        private T target;

        protected LineViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the holder keeps no views after unbind.
         */
        protected void clearFields(T target) {
            target.tvGoods = null;
            target.ivNoGoods = null;
            target.tvNoGoods = null;
            target.flNull = null;
            target.llBase = null;
        }
    }
}
