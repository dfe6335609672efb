/*
 * Binds the one banner field of a DeviseBannerViewHolder from the source view by its id, and
 * returns an unbinder that nulls that field again. The unbinder keeps its target only until unbind
 * runs, and a second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseBannerViewHolder$$ViewBinder<T extends DeviseBannerViewHolder> implements ViewBinder<T> {
    protected BannerUnbinder<T> createUnbinder(T target) { return new BannerUnbinder(target); }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BannerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description if no view has this id, and
        // castView checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        return unbinder;
    }

    protected static class BannerUnbinder<T extends DeviseBannerViewHolder> implements Unbinder {
        private T target;
        protected BannerUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.banner = null;
        }
    }
}
