/*
 * Binds the container, cover image, title and count views of an IdeaBookViewHolder and returns an
 * Unbinder for them. bind creates the unbinder, then resolves each of the four ids through the
 * Finder, throwing if one is missing or of the wrong type. The unbinder keeps the target until
 * unbind nulls the fields, and a second unbind throws.
 */
package com.lorroro.m.ui.userCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalHotDynamicAdapter$IdeaBookViewHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.IdeaBookViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        IdeaBookViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The holder's constructor reads rl and hhzImageView layout params right after binding, so
        // these two lookups must succeed before that code runs.
        target.rl = finder.castView(finder.findRequiredView(
                source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
        target.hhzImageView = finder.castView(finder.findRequiredView(
                source, R.id.hhzImageView, "field 'hhzImageView'"), R.id.hhzImageView, "field 'hhzImageView'");
        target.titleView = finder.castView(finder.findRequiredView(
                source, R.id.title, "field 'titleView'"), R.id.title,
                "field 'titleView'");
        target.numView = finder.castView(finder.findRequiredView(
                source, R.id.num, "field 'numView'"), R.id.num, "field 'numView'");
        return unbinder;
    }

    protected IdeaBookViewHolderUnbinder<T> createUnbinder(T target) {
        return new IdeaBookViewHolderUnbinder<>(target);
    }

    protected static class IdeaBookViewHolderUnbinder<T extends PersonalHotDynamicAdapter.IdeaBookViewHolder> implements Unbinder {
        private T target;

        protected IdeaBookViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing happens before the reference is dropped, since clearFields needs the target.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Mirrors bind's four assignments; adding a bound field means adding its reset here.
         */
        protected void clearFields(T target) {
            target.rl = null;
            target.hhzImageView = null;
            target.titleView = null;
            target.numView = null;
        }
    }
}
