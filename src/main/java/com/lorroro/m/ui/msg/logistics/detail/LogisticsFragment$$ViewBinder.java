/*
 * Butter Knife view binder for LogisticsFragment. bind looks up three required views in the source
 * by resource id and casts them into the fragment's recycler, swipe-refresh and loading fields. It
 * returns an unbinder that later nulls the same three fields. The unbinder holds the fragment
 * until unbind runs once, and a second call throws.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LogisticsFragment$$ViewBinder<T extends LogisticsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so it already holds the target that the later
        // casts fill in.
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        // Each lookup passes a field description that the finder can use in its error when the id
        // is missing or the view has another type.
        view = finder.findRequiredView(source, 2131363863, "field 'mRecycleView'");
        target.mRecycleView = (com.lorroro.m.widget.recyclerview.BetterRecyclerView) finder.castView(view, 2131363863, "field 'mRecycleView'");
        view = finder.findRequiredView(source, 2131364414, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (com.lorroro.m.widget.BetterSwipeRefreshLayout) finder.castView(view, 2131364414, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, 2131363680, "field 'mLoadingView'");
        target.mLoadingView = (com.lorroro.m.widget.HHZLoadingView) finder.castView(view, 2131363680, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass binder can return its own unbinder that clears
     * more fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<T>(target);
    }

    @SuppressWarnings("unchecked")
    protected static class FragmentUnbinder<T extends LogisticsFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * This must null exactly the fields that bind assigned. A field set in bind but not
         * cleared here would keep its view after unbind.
         */
        protected void clearFields(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is dropped after the first unbind, so a second call throws here instead
            // of clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
