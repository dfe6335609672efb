/*
 * Connects a ServiceOtherCityAdapter header holder to its layout. bind looks up the select-all
 * icon, the select-all row and the province label under `source`, stores them in the holder's
 * fields, and returns an Unbinder that keeps that holder. Calling unbind on it later clears the
 * same three fields, and it can do so only once.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceOtherCityAdapter$HeaderViewHolder$$ViewBinder<T extends ServiceOtherCityAdapter.HeaderViewHolder> implements ViewBinder<T> {
    /**
     * Each bind call creates its own unbinder for the given target before any view is looked up.
     */
    protected ServiceOtherCityHeaderUnbinder<T> createUnbinder(T target) {
        return new ServiceOtherCityHeaderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ServiceOtherCityHeaderUnbinder<T> unbinder = createUnbinder(target);
        // Every view here is required, so the layout must contain each id with the matching widget
        // type. The text names the field being filled.
        target.ivSelectAll = (ImageView) finder.castView(finder.findRequiredView(source, 2131362792, "field 'ivSelectAll'"), 2131362792, "field 'ivSelectAll'");
        target.rlSelectALl = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131363714, "field 'rlSelectALl'"), 2131363714, "field 'rlSelectALl'");
        target.tvProvince = (TextView) finder.castView(finder.findRequiredView(source, 2131364671, "field 'tvProvince'"), 2131364671, "field 'tvProvince'");
        return unbinder;
    }

    protected static class ServiceOtherCityHeaderUnbinder<T extends ServiceOtherCityAdapter.HeaderViewHolder> implements Unbinder {
        private T target;

        protected ServiceOtherCityHeaderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.ivSelectAll = null;
            target.rlSelectALl = null;
            target.tvProvince = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target already dropped and throws, so the views are
            // released at most once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }
    }
}
