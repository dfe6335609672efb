/*
 * Binds the tag layout and confirm view of a NewFeedsTagViewHolder from a source object, and
 * returns an unbinder that later nulls both fields. bind fills the fields in order. A missing or
 * wrongly typed view stops binding with an exception, and any field set before it stays set.
 */
package com.lorroro.m.ui.viewHolder.feed;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NewFeedsTagViewHolder$$ViewBinder<T extends NewFeedsTagViewHolder> implements ViewBinder<T> {
    protected NewFeedsTagViewHolder$$ViewBinder.TagHolderUnbinder<T> createUnbinder(T target) {
        return new NewFeedsTagViewHolder$$ViewBinder.TagHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        NewFeedsTagViewHolder$$ViewBinder.TagHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tagLayout = finder.castView(finder.findRequiredView(source, 2131362473, "field 'flowLayout'"), 2131362473, "field 'flowLayout'");
        target.confirmView = finder.castView(finder.findRequiredView(source, 2131364389, "field 'tvComplete'"), 2131364389, "field 'tvComplete'");
        return unbinder;
    }

    protected static class TagHolderUnbinder<T extends NewFeedsTagViewHolder> implements Unbinder {
        private T target;

        protected TagHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // releaseViews runs before target is dropped because it needs that reference. The
                // nulled target then makes a second unbind throw.
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.tagLayout = null;
            target.confirmView = null;
        }
    }
}
