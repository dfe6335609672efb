/*
 * Binds LocationProvinceAdapter.ProvinceHolder's tvProvince field to the required view with that
 * id in a province row, and returns an unbinder that clears it. The unbinder keeps the holder only
 * until its first unbind; calling unbind again throws IllegalStateException.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LocationProvinceAdapter$ProvinceHolder$$ViewBinder<T extends LocationProvinceAdapter.ProvinceHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        LocationProvinceAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // A row layout without tvProvince makes this lookup fail with the quoted field description
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.tvProvince, "field 'tvProvince'");
        target.tvProvince = finder.castView(view, R.id.tvProvince, "field 'tvProvince'");
        return unbinder;
    }

    protected LocationProvinceAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new LocationProvinceAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LocationProvinceAdapter.ProvinceHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the target is what makes a repeated unbind hit the check above.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tvProvince = null;
        }
    }
}
