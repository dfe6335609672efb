/*
 * Binds the four views of a goods row to the holder's fields and releases them again. bind looks
 * up each required view by id in the source, casts it to the field's declared type and stores it.
 * It then returns an unbinder that keeps the holder until unbind nulls those same fields.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class AcceptBigGoodsAdapter$AcceptBigGoodsViewHolder$$ViewBinder<T extends AcceptBigGoodsAdapter.AcceptBigGoodsViewHolder> implements ViewBinder<T> {
    public AcceptBigGoodsAdapter$AcceptBigGoodsViewHolder$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only keeps the target, so the fields it will clear are exactly the four
        // assigned below.
        unbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails with the quoted field description if the id is absent, and
        // castView checks the view against the field's declared type.
        target.mGoodsImage = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362622, "field 'mGoodsImage'"), 2131362622, "field 'mGoodsImage'");
        target.mGoodsName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362623, "field 'mGoodsName'"), 2131362623, "field 'mGoodsName'");
        target.mGoodsSize = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362630, "field 'mGoodsSize'"), 2131362630, "field 'mGoodsSize'");
        target.mGoodsAcceptTime = (TextView)finder.castView((View)finder.findRequiredView(source, 2131362618, "field 'mGoodsAcceptTime'"), 2131362618, "field 'mGoodsAcceptTime'");
        return unbinder;
    }

    protected AcceptBigGoodsAdapter$AcceptBigGoodsViewHolder$$ViewBinder.unbinder<T> createUnbinder(T target) {
        return new AcceptBigGoodsAdapter$AcceptBigGoodsViewHolder$$ViewBinder.unbinder<>(target);
    }

    protected static class unbinder<T extends AcceptBigGoodsAdapter.AcceptBigGoodsViewHolder> implements Unbinder {
        private T target;

        protected unbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same four fields that bind assigned, so the holder stops referencing the row's
         * views.
         */
        protected void clearViews(T target) {
            target.mGoodsImage = null;
            target.mGoodsName = null;
            target.mGoodsSize = null;
            target.mGoodsAcceptTime = null;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag, so a second unbind on the same unbinder throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Dropping the reference after clearing marks this unbinder as spent.
                this.target = null;
            }
        }
    }
}
