/*
 * Wires the fragment's six view fields from a root view and clears them again. bind looks up each
 * required view by its id, casts it to the field's type, stores it in the target and returns an
 * unbinder holding that target. unbind nulls every field once and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class SpecialTopicFragment$$ViewBinder<T extends SpecialTopicFragment> implements ViewBinder<T> {

    protected static class FragmentUnbinder<T extends SpecialTopicFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls each field that bind sets, so the fragment stops holding views after teardown; a
         * field added to bind needs a matching line here.
         */
        protected void releaseViews(T target) {
            target.rlRefresh = null;
            target.recyclerView = null;
            target.loadingView = null;
            target.backView = null;
            target.titleView = null;
            target.numView = null;
        }

        /**
         * Single use: the first call releases the views and clears target, and any later call
         * finds null and throws.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                releaseViews(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * A factory for the unbinder, kept protected so a subclass can override it and add release
     * steps.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups; if a required view is missing, findRequiredView throws and
        // this unbinder is never returned.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        target.rlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlRefresh, "field 'rlRefresh'"), R.id.rlRefresh, "field 'rlRefresh'");
        target.recyclerView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.loadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
        target.backView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.backView, "field 'backView'"), R.id.backView, "field 'backView'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.numView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numView, "field 'numView'"), R.id.numView, "field 'numView'");
        return unbinder;
    }
}
