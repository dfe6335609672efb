/*
 * Looks up the five views a LineViewHolder needs by resource id, casts each into the holder's
 * matching field, and returns an unbinder that can later null those fields again. bind has to run
 * before the holder touches any of these views, and every lookup is required, so a layout missing
 * one of the ids stops binding at that view. The unbinder can be used once; a second unbind throws
 * because its stored holder reference is already gone.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LineViewHolder$$ViewBinder<T extends LineViewHolder> implements ViewBinder<T> {
    /**
     * Protected, so a subclass can supply a different unbinder; bind calls it first so the
     * unbinder exists before any field is assigned.
     */
    protected BindingUnbinder<T> createUnbinder(T target){
        return new LineViewHolder$$ViewBinder.BindingUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // The label string only names this binding in the error raised when the view is absent or
        // of the wrong type.
        view = finder.findRequiredView(source, 2131365548, "field 'tvGoods'");
        target.tvGoods = finder.castView(view, 2131365548, "field 'tvGoods'");

        view = finder.findRequiredView(source, 2131363164, "field 'ivNoGoods'");
        target.ivNoGoods = finder.castView(view, 2131363164, "field 'ivNoGoods'");

        view = finder.findRequiredView(source, 2131365636, "field 'tvNoGoods'");
        target.tvNoGoods = finder.castView(view, 2131365636, "field 'tvNoGoods'");

        view = finder.findRequiredView(source, 2131362550, "field 'flNull'");
        target.flNull = finder.castView(view, 2131362550, "field 'flNull'");

        view = finder.findRequiredView(source, 2131363566, "field 'llBase'");
        target.llBase = finder.castView(view, 2131363566, "field 'llBase'");

        return unbinder;
    }

    protected static class BindingUnbinder<T extends LineViewHolder> implements Unbinder {
        private T holder;

        protected BindingUnbinder(T target){
            this.holder = target;
        }

        protected void clearFields(T target){
            target.tvGoods = null;
            target.ivNoGoods = null;
            target.tvNoGoods = null;
            target.flNull = null;
            target.llBase = null;
        }

        @Override
        public final void unbind() {
            T target = holder;
            // A null holder means unbind already ran, so clearFields is never reached twice.
            if(target == null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            holder = null;
        }
    }
}
