/*
 * Binds the title text and title container of a BadgeListTitleViewHolder to views in a source, and
 * returns an unbinder that nulls both. titleLayout is held as a plain View, so llTitle is looked
 * up but not cast.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BadgeListTitleViewHolder$$ViewBinder<T extends BadgeListTitleViewHolder> implements ViewBinder<T> {
    protected TitleUnbinder<T> createUnbinder(T target) {
        return new TitleUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target until unbind is called, even if a
        // later lookup fails.
        TitleUnbinder<T> unbinder = createUnbinder(target);
        target.titleView = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.titleLayout = finder.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
        return unbinder;
    }

    protected static class TitleUnbinder<T extends BadgeListTitleViewHolder> implements Unbinder {
        private T target;

        protected TitleUnbinder(T target2) {
            this.target = target2;
        }

        protected void releaseViews(T target2) {
            target2.titleView = null;
            target2.titleLayout = null;
        }

        @Override
        public final void unbind() {
            // Only the first unbind releases the views, and any later call throws
            // IllegalStateException.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
