/*
 * Binds four views from the SearchUserContentFragment layout into the fragment's fields, and
 * returns an Unbinder that sets those fields back to null. bind looks up each id through the
 * Finder, which requires the view to exist and casts it to the field's type, using the quoted
 * field name in its messages. createUnbinder builds the unbinder before any field is assigned.
 * unbind may run once, and after that the unbinder drops its reference to the target.
 */
package com.lorroro.m.ui.search.searchUserContent.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class SearchUserContentFragment$$ViewBinder<T extends SearchUserContentFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first and only captures the target, so it is returned unchanged
        // after the four fields are assigned below.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        target.mRecycleView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'mRecycleView'"), R.id.rv_content, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
        target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
        target.clHotWord = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_hotword, "field 'clHotWord'"), R.id.cl_hotword, "field 'clHotWord'");
        return unbinder;
    }

    /**
     * Keeps the fragment only until unbind; after that target is null, which is how a repeated
     * unbind is detected.
     */
    protected static class BindingUnbinder<T extends SearchUserContentFragment> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears exactly the four fields that bind assigns, so the fragment stops holding views
         * after its view is gone.
         */
        protected void releaseViews(T _target) {
            _target.mRecycleView = null;
            _target.mSwipeRefresh = null;
            _target.mLoadingView = null;
            _target.clHotWord = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            // Dropping the reference makes a second unbind throw instead of clearing again.
            this.target = null;
        }
    }

    /**
     * A subclass can override this to return an unbinder whose releaseViews clears extra fields.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }
}
