/*
 * Looks up the two views of SearchUserAdapter.HeadViewHolder through a ButterKnife Finder, assigns
 * them to the holder's fields and returns an Unbinder that later nulls the same fields. bind has
 * to run before the holder touches mSelectUserType or userTypeTv, and the returned Unbinder may be
 * used once.
 */
package com.lorroro.m.ui.search.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SearchUserAdapter$HeadViewHolder$$ViewBinder<T extends SearchUserAdapter.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchUserAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the found view has the wrong type, so a layout mismatch shows up here rather than as a
        // null field later.
        target.mSelectUserType = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131363965, "field 'mSelectUserType'"), 2131363965, "field 'mSelectUserType'");
        target.userTypeTv = (TextView) finder.castView(finder.findRequiredView(source, 2131365239, "field 'userTypeTv'"), 2131365239, "field 'userTypeTv'");
        return unbinder;
    }

    protected SearchUserAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new SearchUserAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<>(target);
    }

    protected static class HeadViewHolderUnbinder<T extends SearchUserAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected HeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target reference also serves as the bound flag: a second unbind finds it null
            // and throws instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                this.target = null;
            }
        }

        /**
         * Resets exactly the two fields bind assigned, so the holder no longer refers to those
         * views.
         */
        protected void clearViews(T target) {
            target.mSelectUserType = null;
            target.userTypeTv = null;
        }
    }
}
