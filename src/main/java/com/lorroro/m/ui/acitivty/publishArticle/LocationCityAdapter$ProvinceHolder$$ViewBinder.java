/*
 * Binds LocationCityAdapter.ProvinceHolder's tvCity field to the required view with that id in a
 * city row, and returns an unbinder that nulls the field. The unbinder holds the holder until its
 * single permitted unbind; a second call throws because the target has already been cleared.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LocationCityAdapter$ProvinceHolder$$ViewBinder<T extends LocationCityAdapter.ProvinceHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        LocationCityAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Throws with the quoted field description if the row layout lacks tvCity.
        view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
        target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
        return unbinder;
    }

    protected LocationCityAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new LocationCityAdapter$ProvinceHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LocationCityAdapter.ProvinceHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Dropping the target makes any further unbind fail the null check above.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.tvCity = null;
        }
    }
}
