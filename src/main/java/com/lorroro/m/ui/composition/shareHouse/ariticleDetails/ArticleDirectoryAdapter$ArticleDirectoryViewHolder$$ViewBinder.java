/*
 * Binds the tvTitle field of ArticleDirectoryViewHolder from a source view and returns an unbinder
 * that clears it. bind creates the unbinder before the lookup, then requires the view by id and
 * casts it to the field's type; it fails if the view is missing. unbind nulls tvTitle and forgets
 * the target, and it throws IllegalStateException if called again.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleDirectoryAdapter$ArticleDirectoryViewHolder$$ViewBinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDirectoryAdapter.ArticleDirectoryViewHolder> implements ViewBinder<T> {

    protected ArticleDirectoryAdapter$ArticleDirectoryViewHolder$$ViewBinder.DirectoryHolderUnbinder<T> createUnbinder(T target) {
        return new DirectoryHolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleDirectoryAdapter$ArticleDirectoryViewHolder$$ViewBinder.DirectoryHolderUnbinder<T> unbinder =
                createUnbinder(target);

        target.tvTitle = finder.castView(finder.<View>findRequiredView(source, 2131365757,
                "field 'tvTitle'"), 2131365757, "field 'tvTitle'");

        return unbinder;
    }

    protected static class DirectoryHolderUnbinder<T extends ArticleDirectoryAdapter.ArticleDirectoryViewHolder>
            implements Unbinder {
        private T target;

        protected DirectoryHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clear(T target) {
            target.tvTitle = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // This check makes unbind one-shot: the first call nulls target, so any later call
            // lands here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clear(target);
            this.target = null;
        }
    }
}
