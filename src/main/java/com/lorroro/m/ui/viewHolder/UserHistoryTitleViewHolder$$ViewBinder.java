/*
 * Attaches the title text view and a divider view of a UserHistoryTitleViewHolder to its layout
 * through ButterKnife. bind makes the unbinder that keeps the target, then looks up both required
 * views by resource id in source. unbind nulls both fields and then the target, so each unbinder
 * clears only once.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserHistoryTitleViewHolder$$ViewBinder<T extends UserHistoryTitleViewHolder> implements ViewBinder<T> {
    public UserHistoryTitleViewHolder$$ViewBinder() {
    }

    protected UserHistoryTitleViewHolder$$ViewBinder.HistoryTitleUnbinder<T> createUnbinder(T target) {
        return new UserHistoryTitleViewHolder$$ViewBinder.HistoryTitleUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserHistoryTitleViewHolder$$ViewBinder.HistoryTitleUnbinder<T> unbinder = this.createUnbinder(target);
        // Unlike lineView, this lookup is cast to TextView, so a view of any other type under this
        // id fails here.
        target.titleView = (TextView)finder.castView(finder.findRequiredView(source, 2131364798, "field 'tvTitle'"), 2131364798, "field 'tvTitle'");
        // lineView is a plain View field, so the required lookup is assigned with no cast; only a
        // missing id fails.
        target.lineView = finder.findRequiredView(source, 2131365258, "field 'vLine'");
        return unbinder;
    }

    protected static class HistoryTitleUnbinder<T extends UserHistoryTitleViewHolder> implements Unbinder {
        private T target;

        protected HistoryTitleUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.titleView = null;
            target.lineView = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, not clearing fields a second
            // time.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
    }
}
