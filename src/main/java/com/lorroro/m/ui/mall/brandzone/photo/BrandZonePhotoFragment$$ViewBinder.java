/*
 * Looks up the fragment's photo list, refresh layout and loading view by id in the given source
 * and stores them in the fragment's fields. It returns an Unbinder that later sets those same
 * three fields to null. bind must run before the fragment touches these views. Each binding can be
 * unbound once.
 */
package com.lorroro.m.ui.mall.brandzone.photo;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BrandZonePhotoFragment$$ViewBinder<T extends BrandZonePhotoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the field description when the id is missing, and castView
        // checks the type, so a layout mismatch shows up at bind time rather than as a null later.
        target.listPic = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.list_pic, "field 'listPic'"), R.id.list_pic, "field 'listPic'");
        target.rlRefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
        target.loadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that clears extra fields.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends BrandZonePhotoFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                clearViews(target);
                // Clearing the target reference marks this unbinder as used, so a second unbind
                // call reaches the IllegalStateException below.
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearViews(T target) {
            target.listPic = null;
            target.rlRefresh = null;
            target.loadingView = null;
        }
    }
}
