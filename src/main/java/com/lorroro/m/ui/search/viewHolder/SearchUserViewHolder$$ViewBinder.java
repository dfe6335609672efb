/*
 * Resolves the five views of SearchUserViewHolder by id through a ButterKnife Finder and writes
 * them into its fields, returning an Unbinder that resets them. Binding has to precede any use of
 * these fields, and unbinding is allowed once.
 */
package com.lorroro.m.ui.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public class SearchUserViewHolder$$ViewBinder<T extends SearchUserViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchUserViewHolder$$ViewBinder.UserViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // If an id is missing from the source or a view has an unexpected class, the lookup fails
        // here and names the field.
        target.ivIcon = (AvatarWithIconView) finder.castView(finder.findRequiredView(source, 2131362917, "field 'ivIcon'"), 2131362917, "field 'ivIcon'");
        target.tvTitle = (UserNameTextView) finder.castView(finder.findRequiredView(source, 2131365202, "field 'tvTitle'"), 2131365202, "field 'tvTitle'");
        // tvAddress only needs to be a TextView, so any subclass in the layout also passes the
        // cast.
        target.tvAddress = (TextView) finder.castView(finder.findRequiredView(source, 2131364859, "field 'tvAddress'"), 2131364859, "field 'tvAddress'");
        target.viewSplit = finder.findRequiredView(source, 2131365332, "field 'viewSplit'");
        target.viewShadow = finder.findRequiredView(source, 2131365331, "field 'viewShadow'");
        return unbinder;
    }

    protected SearchUserViewHolder$$ViewBinder.UserViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchUserViewHolder$$ViewBinder.UserViewHolderUnbinder<>(target);
    }

    protected static class UserViewHolderUnbinder<T extends SearchUserViewHolder> implements Unbinder {
        private T target;

        protected UserViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A cleared target makes a second unbind throw IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Sets back to null the same five fields that bind filled.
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
