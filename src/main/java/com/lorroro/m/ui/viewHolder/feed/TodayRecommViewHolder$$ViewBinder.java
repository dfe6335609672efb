/*
 * Binds five views of a TodayRecommViewHolder (an icon, title, subtitle, title layout and recycler
 * view) from a source object through a Finder, and returns an unbinder that holds the holder.
 * Calling unbind nulls those five fields and drops the holder, so the holder no longer points at
 * those views. unbind may be called only once.
 */
package com.lorroro.m.ui.viewHolder.feed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TodayRecommViewHolder$$ViewBinder<T extends TodayRecommViewHolder> implements ViewBinder<T> {
    /**
     * Protected hook: a subclass binder can override it to supply an unbinder subclass, and bind
     * returns whatever it gives.
     */
    protected TodayRecommViewHolder$$ViewBinder.TodayRecommHolderUnbinder<T> createUnbinder(T target) {
        return new TodayRecommViewHolder$$ViewBinder.TodayRecommHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        TodayRecommViewHolder$$ViewBinder.TodayRecommHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.icon = finder.castView(finder.findRequiredView(source, 2131362981, "field 'mIvTodayRecomm'"), 2131362981, "field 'mIvTodayRecomm'");
        target.title = finder.castView(finder.findRequiredView(source, 2131365196, "field 'mTvTitle'"), 2131365196, "field 'mTvTitle'");
        target.subtitle = finder.castView(finder.findRequiredView(source, 2131365171, "field 'mTvSubTitle'"), 2131365171, "field 'mTvSubTitle'");
        target.titleLayout = finder.castView(finder.findRequiredView(source, 2131363079, "field 'mLinTitle'"), 2131363079, "field 'mLinTitle'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, 2131363550, "field 'mRecycleView'"), 2131363550, "field 'mRecycleView'");
        return unbinder;
    }

    protected static class TodayRecommHolderUnbinder<T extends TodayRecommViewHolder> implements Unbinder {
        private T target;

        protected TodayRecommHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. It is non-null after bind and null after the first
            // unbind, which is why a repeat call throws IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the fields that bind set. A field added to bind but not here would keep
         * its view after unbind.
         */
        protected void releaseViews(T target) {
            target.icon = null;
            target.title = null;
            target.subtitle = null;
            target.titleLayout = null;
            target.recyclerView = null;
        }
    }
}
