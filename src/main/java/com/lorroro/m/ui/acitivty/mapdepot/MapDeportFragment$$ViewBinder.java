/*
 * Wires the fragment's three view fields to views found by id in the source and returns an
 * unbinder that sets them back to null. bind looks up each id as a required view and casts it to
 * the field's type. The string passed with each id names the field for error messages. The
 * unbinder keeps the target only until unbind runs.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;

public class MapDeportFragment$$ViewBinder<T extends MapDeportFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. It only captures the target, so creating it
        // first does not depend on the fields being set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View recycleView = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = (RecyclerView) finder.castView(recycleView, R.id.recycleView, "field 'mRecycleView'");
        View swipeRefresh = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(swipeRefresh, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        View loadingView = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(loadingView, R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * This is protected so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
     * also clears its own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.mapdepot.MapDeportFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran. A second call therefore throws instead of
            // clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the reference means the unbinder no longer keeps the fragment alive
                // after unbinding.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
        }
    }
}
