/*
 * Binds the single ivBg field of a MallSpecialImgViewHolder to its view by resource id, and
 * returns an unbinder that nulls that field again. bind creates the unbinder before the lookup,
 * and the unbinder keeps the holder until unbind runs.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallSpecialImgViewHolder$$ViewBinder<T extends MallSpecialImgViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131363087, "field 'ivBg'");
        target.ivBg = finder.castView(view, 2131363087, "field 'ivBg'");
        return unbinder;
    }

    protected MallSpecialImgViewHolder$$ViewBinder.SpecialImgUnbinder<T> createUnbinder(T target) {
        return new MallSpecialImgViewHolder$$ViewBinder.SpecialImgUnbinder<>(target);
    }

    protected static class SpecialImgUnbinder<T extends MallSpecialImgViewHolder> implements Unbinder {
        private T holder;

        protected SpecialImgUnbinder(T holder) {
            this.holder = holder;
        }

        protected void clearFields(T holder) {
            holder.ivBg = null;
        }

        @Override
        public final void unbind() {
            if (this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.holder);
                this.holder = null;
            }
        }
    }
}
