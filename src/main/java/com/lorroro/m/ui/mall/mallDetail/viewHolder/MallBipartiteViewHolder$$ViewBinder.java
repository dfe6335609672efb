/*
 * Binds the two background image fields of a MallBipartiteViewHolder to the required views iv_bg_1
 * and iv_bg_2 under a source, and returns an Unbinder for them. bind builds the unbinder first and
 * then performs both lookups, each failing with its quoted description if the id is missing.
 * unbind nulls both fields and the stored target, so it works once and throws
 * IllegalStateException on any later call.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallBipartiteViewHolder$$ViewBinder<T extends MallBipartiteViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BipartiteHolderUnbinder<T> unbinder = createUnbinder(target);
        target.ivBg1 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_1, "field 'ivBg1'"), R.id.iv_bg_1, "field 'ivBg1'");
        target.ivBg2 = finder.castView(finder.findRequiredView(source, R.id.iv_bg_2, "field 'ivBg2'"), R.id.iv_bg_2, "field 'ivBg2'");
        return unbinder;
    }

    protected BipartiteHolderUnbinder<T> createUnbinder(T target) {
        return new BipartiteHolderUnbinder<T>(target);
    }

    protected static class BipartiteHolderUnbinder<T extends MallBipartiteViewHolder> implements Unbinder {
        private T holder;

        protected BipartiteHolderUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            T target = holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(target);
            holder = null;
        }

        protected void unbindFields(T target) {
            target.ivBg1 = null;
            target.ivBg2 = null;
        }
    }
}
