/*
 * Attaches the title, the subtitle and the contributor flexbox of a ContributorViewHolder. bind
 * fetches each view by id, casts it to the field type and stores it on the target. Calling unbind
 * on the returned unbinder clears the three fields and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ContributorViewHolder$$ViewBinder<T extends ContributorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ContributorUnbinder<T> unbinder = createUnbinder(target);

        // A missing id, or a view of another type, makes the lookup fail with an exception that
        // carries the quoted field description.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'"), R.id.tv_sub_title, "field 'tvSubTitle'");
        target.flUser = finder.castView(finder.findRequiredView(source, R.id.fl_user, "field 'flUser'"), R.id.fl_user, "field 'flUser'");
        return unbinder;
    }

    protected ContributorUnbinder<T> createUnbinder(T target) {
        return new ContributorUnbinder<T>(target);
    }

    protected static class ContributorUnbinder<T extends ContributorViewHolder>
            implements Unbinder {
        private T target;

        protected ContributorUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.tvTitle = null;
            target.tvSubTitle = null;
            target.flUser = null;
        }
    }
}
