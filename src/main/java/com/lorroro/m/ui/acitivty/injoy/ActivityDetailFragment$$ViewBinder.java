/*
 * Binds four views of ActivityDetailFragment from a source view and later clears them. bind looks
 * up each required view by id through the Finder, casts it to the field's type, stores it on the
 * target and returns an InnerUnbinder that holds the target. unbind nulls the same four fields and
 * drops the target, so only the first call succeeds. createUnbinder lets a subclass supply its own
 * unbinder.
 */
package com.lorroro.m.ui.acitivty.injoy;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class ActivityDetailFragment$$ViewBinder<T extends ActivityDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The quoted description names the field in the error Butter Knife raises when the id is
        // missing or the view has another type.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.base_layout, "field 'mBaseLayout'");
        target.mBaseLayout = (LinearLayout) finder.castView(view, R.id.base_layout, "field 'mBaseLayout'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ActivityDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            target = null;
        }

        /**
         * Clears exactly the fields bind assigned, so the fragment keeps no views once they are
         * unbound.
         */
        protected void unbind(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mBaseLayout = null;
            target.mLoadingView = null;
        }
    }
}
