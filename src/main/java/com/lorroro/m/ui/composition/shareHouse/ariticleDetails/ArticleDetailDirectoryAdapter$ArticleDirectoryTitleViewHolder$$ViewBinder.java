/*
 * Binds the title holder's single TextView by id and returns an unbinder that releases it.
 * findRequiredView fails, naming field tvTitle, if the view is absent, and castView fails if the
 * view is not a TextView. unbind nulls both the field and the stored target, so calling it twice
 * throws.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleDetailDirectoryAdapter$ArticleDirectoryTitleViewHolder$$ViewBinder<T extends ArticleDetailDirectoryAdapter.ArticleDirectoryTitleViewHolder> implements ViewBinder<T> {

    protected TitleViewHolderUnbinder<T> createUnbinder(T target) {
        return new TitleViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TitleViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The id is the same one the holder's @BindView names for tvTitle.
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131365757, "field 'tvTitle'"), 2131365757, "field 'tvTitle'"));
        return unbinder;
    }

    protected static class TitleViewHolderUnbinder<T extends ArticleDetailDirectoryAdapter.ArticleDirectoryTitleViewHolder> implements Unbinder {

        private T target;

        protected TitleViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseFields(T target) {
            target.tvTitle = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
    }
}
