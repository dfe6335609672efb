/*
 * Connects HeadViewHolder's description and more views to the views found by id in source, and
 * nulls both again on unbind. bind creates the Unbinder first, then casts and assigns each field;
 * a missing view makes findRequiredView throw.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HeadViewHolder$$ViewBinder<T extends HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        target.tvDescribe = finder.castView(finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'"), R.id.tvDescribe, "field 'tvDescribe'");
        target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'"), R.id.tvMore, "field 'tvMore'");
        return unbinder;
    }

    protected HeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeadViewHolderUnbinder(target);
    }

    protected static class HeadViewHolderUnbinder<T extends HeadViewHolder> implements Unbinder {
        private T target;

        protected HeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Only one unbind is accepted per bind; a second call throws because target has
            // already been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Must clear the same two fields that bind assigned.
         */
        protected void releaseViews(T target) {
            target.tvDescribe = null;
            target.tvMore = null;
        }
    }
}
