/*
 * Binds mFlow2Layout and mshowAllTv of a RecentTagViewHolder to views found by id in a source, and
 * returns an Unbinder that nulls them again. bind does a required lookup, a cast and an assignment
 * for each field. createUnbinder supplies the Unbinder and can be overridden. The
 * RecentTagViewHolder constructor triggers this through ButterKnife.bind.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

public class RecentTagViewHolder$$ViewBinder<T extends RecentTagViewHolder> implements ViewBinder<T> {
    /**
     * A missing view or a wrong type ends binding before mshowAllTv is assigned.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        RecentTagUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mFlow2Layout, "field 'mFlow2Layout'");
        finder.castView(view, R.id.mFlow2Layout, "field 'mFlow2Layout'");
        target.mFlow2Layout = (Flow2Layout) view;
        view = finder.findRequiredView(source, R.id.mshowAllTv, "field 'mshowAllTv'");
        finder.castView(view, R.id.mshowAllTv, "field 'mshowAllTv'");
        target.mshowAllTv = (TextView) view;
        return unbinder;
    }

    protected RecentTagUnbinder<T> createUnbinder(T target) {
        return new RecentTagUnbinder(target);
    }

    protected static class RecentTagUnbinder<T extends RecentTagViewHolder> implements Unbinder {
        private T target;

        protected RecentTagUnbinder(T target) {
            this.target = target;
        }

        /**
         * This works once. target is nulled after unbindViews, so a repeated call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);

                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.mFlow2Layout = null;
            target.mshowAllTv = null;
        }
    }
}
