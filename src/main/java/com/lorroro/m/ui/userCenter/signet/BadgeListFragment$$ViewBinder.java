/*
 * Looks up the badge list fragment's recycler view, loading view and header in a layout source,
 * stores them in the fragment's fields, and returns an unbinder that clears them. The unbinder
 * keeps the fragment until unbind runs. unbind nulls the three fields, then drops its own
 * reference.
 */
package com.lorroro.m.ui.userCenter.signet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BadgeListFragment$$ViewBinder<T extends BadgeListFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        // The quoted text names the field in the error Butter Knife raises when the id is missing
        // from source or the view has the wrong type.
        target.mRecyclerView = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        target.mHead = (HhzHeaderLayout) finder.castView(finder.findRequiredView(source, R.id.head, "field 'mHead'"), R.id.head, "field 'mHead'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears more fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends BadgeListFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.mRecyclerView = null;
            target.mLoadingView = null;
            target.mHead = null;
        }
    }
}
