/*
 * Binds the five view fields of a MallGoodsViewHolder (a RelativeLayout, an HhzImageView and three
 * TextViews) to views looked up by id in the source, and returns an unbinder that sets all five
 * back to null. Lookups run in field order, so a missing or wrongly typed view stops bind at that
 * field and leaves the earlier fields already assigned. The unbinder keeps the holder until the
 * first unbind, and a second unbind throws.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallGoodsViewHolder$$ViewBinder<T extends MallGoodsViewHolder> implements ViewBinder<T> {
    protected MallGoodsViewHolderUnbinder<T> createUnbinder(T target) {
        return new MallGoodsViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each line finds the required view, then casts it to the field's type. The string names
        // the field in any failure message.
        target.llType = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.llType, "field 'llType'"), R.id.llType, "field 'llType'");
        target.picView = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.picView, "field 'picView'"), R.id.picView, "field 'picView'");
        target.describeView = (TextView) finder.castView(finder.findRequiredView(source, R.id.describeView, "field 'describeView'"), R.id.describeView, "field 'describeView'");
        target.priceView = (TextView) finder.castView(finder.findRequiredView(source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.addBtn = (TextView) finder.castView(finder.findRequiredView(source, R.id.addBtn, "field 'addBtn'"), R.id.addBtn, "field 'addBtn'");
        return unbinder;
    }

    protected static class MallGoodsViewHolderUnbinder<T extends MallGoodsViewHolder> implements Unbinder {
        private T target;

        protected MallGoodsViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Must stay in step with bind: every field assigned there is nulled here.
         */
        protected void clearFields(T target) {
            target.llType = null;
            target.picView = null;
            target.describeView = null;
            target.priceView = null;
            target.addBtn = null;
        }
    }
}
