/*
 * Connects the fragment's three layout views to its fields and later releases them. bind looks
 * each view up by id, casts it and assigns it to the field, then returns an unbinder that holds
 * the fragment and clears those same fields when unbind is called.
 */
package com.lorroro.m.ui.acitivty.userCenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class UserAnswerFragment$$ViewBinder<T extends UserAnswerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
        target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        return unbinder;
    }

    /**
     * Being protected and non-final, this can be overridden to return a different unbinder. bind
     * calls it before any view lookup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends UserAnswerFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A finished unbind sets target to null, so a second call throws here instead of
            // touching the fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.swipeRefreshLayout = null;
            target.rvFeeds = null;
            target.noData = null;
        }
    }
}
