/*
 * Binds the three views of PersonalHomepageFragment into its fields from the bound source and
 * returns an Unbinder that clears them again. bind looks each id up as a required view, casts it
 * to the field's type and assigns it. The returned FragmentUnbinder holds the target until its
 * single unbind call.
 */
package com.lorroro.m.ui.userCenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class PersonalHomepageFragment$$ViewBinder<T extends PersonalHomepageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so that it holds the target. createUnbinder is protected, so
        // a subclass can return its own unbinder.
        Unbinder unbinder = createUnbinder(target);
        target.mSwipeView = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeView, "field 'mSwipeView'"), R.id.swipeView, "field 'mSwipeView'");
        target.mRv = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    protected PersonalHomepageFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T t) {
        return new PersonalHomepageFragment$$ViewBinder.FragmentUnbinder<>(t);
    }

    protected static class FragmentUnbinder<T extends PersonalHomepageFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls the same three fields bind set, so the fragment keeps no reference to those views.
         */
        protected void clearViews(T target) {
            target.mSwipeView = null;
            target.mRv = null;
            target.mLoadingView = null;
        }

        @Override
        public final void unbind() {
            // unbind works only once. A second call finds the target gone and throws instead of
            // clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }
    }
}
