/*
 * Connects a ServiceOtherCityAdapter city row holder to its inflated row. bind fills the city
 * label, tick icon, row container and split line fields from `source`, and returns an Unbinder
 * holding that holder. Unbinding clears the four fields and drops the holder, and any later unbind
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceOtherCityAdapter$OtherCityViewHolder$$ViewBinder<T extends ServiceOtherCityAdapter.OtherCityViewHolder> implements ViewBinder<T> {
    protected ServiceOtherCityItemUnbinder<T> createUnbinder(T target) {
        return new ServiceOtherCityItemUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ServiceOtherCityItemUnbinder<T> unbinder = createUnbinder(target);
        target.tvCity = (TextView) finder.castView(finder.findRequiredView(source, 2131364375, "field 'tvCity'"), 2131364375, "field 'tvCity'");
        target.ivSelect = (ImageView) finder.castView(finder.findRequiredView(source, 2131362791, "field 'ivSelect'"), 2131362791, "field 'ivSelect'");
        target.rlCity = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131363627, "field 'rlCity'"), 2131363627, "field 'rlCity'");
        // The split line is kept as a plain View, so it is looked up without a cast.
        target.splitLine = finder.findRequiredView(source, 2131364033, "field 'splitLine'");
        return unbinder;
    }

    protected static class ServiceOtherCityItemUnbinder<T extends ServiceOtherCityAdapter.OtherCityViewHolder> implements Unbinder {
        private T target;

        protected ServiceOtherCityItemUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears the same four fields that bind sets, so the holder keeps no view references after
         * unbinding.
         */
        protected void releaseViews(T target) {
            target.tvCity = null;
            target.ivSelect = null;
            target.rlCity = null;
            target.splitLine = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            // Dropping the target is what makes a later unbind throw instead of clearing the
            // fields twice.
            this.target = null;
        }
    }
}
