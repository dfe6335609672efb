/*
 * Assigns the single tvTag field of an ArticleFilterAdapter.ItemFilterViewHolder from its id in
 * the source. It returns a FilterItemUnbinder created beforehand. Calling unbind nulls tvTag and
 * drops the holder; a second call throws IllegalStateException because the target reference is
 * already gone.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleFilterAdapter$ItemFilterViewHolder$$ViewBinder<T extends ArticleFilterAdapter.ItemFilterViewHolder> implements ViewBinder<T> {

    protected FilterItemUnbinder<T> createUnbinder(T target) {
        return new FilterItemUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FilterItemUnbinder<T> unbinder = createUnbinder(target);
        target.tvTag = (TextView)finder.castView((View)finder.findRequiredView(source, 2131365740, "field 'tvTag'"), 2131365740, "field 'tvTag'");
        return unbinder;
    }

    protected static class FilterItemUnbinder<T extends ArticleFilterAdapter.ItemFilterViewHolder> implements Unbinder {
        private T target;

        protected FilterItemUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Must null every field that bind assigned; here that is only tvTag.
         */
        protected void clearViews(T target) {
            target.tvTag = null;
        }
    }
}
