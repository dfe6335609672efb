/*
 * Connects a TeamSizeAdapter header holder to its layout by finding its title TextView under
 * `source` and storing it in the holder. The returned Unbinder nulls that field on its first
 * unbind and throws IllegalStateException if called again.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TeamSizeAdapter$HeadViewHolder$$ViewBinder<T extends TeamSizeAdapter.HeadViewHolder> implements ViewBinder<T> {
    protected TeamSizeHeadUnbinder<T> createUnbinder(T target) {
        return new TeamSizeHeadUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TeamSizeHeadUnbinder<T> unbinder = createUnbinder(target);
        // The title is required, so the layout must contain this id as a TextView.
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131364804, "field 'tvTitle'"), 2131364804, "field 'tvTitle'");
        return unbinder;
    }

    protected static class TeamSizeHeadUnbinder<T extends TeamSizeAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected TeamSizeHeadUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            // Only the title is bound, so it is the only field to clear.
            target.tvTitle = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }
    }
}
