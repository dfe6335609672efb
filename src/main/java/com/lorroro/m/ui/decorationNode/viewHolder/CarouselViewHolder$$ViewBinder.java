/*
 * Binds the banner view and the page counter text of a CarouselViewHolder. bind fetches both by
 * id, casts them to their field types and stores them on the target. The returned unbinder holds
 * the target until unbind clears both fields, and any further unbind throws.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CarouselViewHolder$$ViewBinder<T extends CarouselViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        CarouselUnbinder<T> unbinder = createUnbinder(target);

        target.carousel = finder.castView(finder.findRequiredView(source, R.id.carousel, "field 'carousel'"), R.id.carousel, "field 'carousel'");
        target.mTvPage = finder.castView(finder.findRequiredView(source, R.id.mTvPage, "field 'mTvPage'"), R.id.mTvPage, "field 'mTvPage'");
        return unbinder;
    }

    /**
     * The factory is protected so a subclass binder can return its own unbinder.
     */
    protected CarouselUnbinder<T> createUnbinder(T target) {
        return new CarouselUnbinder<T>(target);
    }


    protected static class CarouselUnbinder<T extends CarouselViewHolder>
            implements Unbinder {
        private T target;

        protected CarouselUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guarding on target makes unbind single-use.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.carousel = null;
            target.mTvPage = null;
        }
    }
}
