/*
 * Finds the five views of SearchDesignerViewHolder by id through a ButterKnife Finder and stores
 * them in its fields; the returned Unbinder nulls those fields again. The holder's fields are
 * usable only between a bind and the matching unbind.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class SearchDesignerViewHolder$$ViewBinder<T extends SearchDesignerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchDesignerViewHolder$$ViewBinder.DesignerViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.ivIcon = (AvatarWithIconView) finder.castView(finder.findRequiredView(source, 2131362917, "field 'ivIcon'"), 2131362917, "field 'ivIcon'");
        // tvTitle is cast to UserNameTextView, so the view at that id in the row layout must be
        // that widget or the cast check fails.
        target.tvTitle = (UserNameTextView) finder.castView(finder.findRequiredView(source, 2131365202, "field 'tvTitle'"), 2131365202, "field 'tvTitle'");
        target.tvAddress = (TextView) finder.castView(finder.findRequiredView(source, 2131364859, "field 'tvAddress'"), 2131364859, "field 'tvAddress'");
        target.viewSplit = finder.findRequiredView(source, 2131365332, "field 'viewSplit'");
        target.viewShadow = finder.findRequiredView(source, 2131365331, "field 'viewShadow'");
        return unbinder;
    }

    protected SearchDesignerViewHolder$$ViewBinder.DesignerViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchDesignerViewHolder$$ViewBinder.DesignerViewHolderUnbinder<>(target);
    }

    protected static class DesignerViewHolderUnbinder<T extends SearchDesignerViewHolder> implements Unbinder {
        private T target;

        protected DesignerViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Once the target is cleared, a further unbind call throws IllegalStateException
            // rather than doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Mirrors bind field for field, resetting the same five references.
         */
        protected void clearViews(T target) {
            target.ivIcon = null;
            target.tvTitle = null;
            target.tvAddress = null;
            target.viewSplit = null;
            target.viewShadow = null;
        }
    }
}
