/*
 * Binds the ivLantern field of a BannerItemViewHolder to its view and returns an Unbinder that
 * clears that field. bind stores the view on the target; unbind releases it once.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class BannerItemViewHolder$$ViewBinder<T extends BannerItemViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        // findRequiredView fails if the view is absent, and the field description is used in the
        // failure message; castView then checks the view's type.
        target.ivLantern = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131363171, "field 'ivLantern'"), 2131363171, "field 'ivLantern'");

        return unbinder;

    }

    protected BannerItemViewHolder$$ViewBinder.BannerItemViewHolderUnbinder<T> createUnbinder(T target) {
        return new BannerItemViewHolder$$ViewBinder.BannerItemViewHolderUnbinder<>(target);

    }

    protected static class BannerItemViewHolderUnbinder<T extends BannerItemViewHolder> implements Unbinder {
        private T target;

        protected BannerItemViewHolderUnbinder(T target) {
            this.target = target;

        }

        protected void releaseViews(T target) {
            target.ivLantern = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;

            // The target is cleared after the first unbind, so a second call ends up here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");

            } else {

                this.releaseViews(target);
                // Dropping the reference lets the holder be collected and marks these bindings as
                // released.
                this.target = null;


            }
        }
    }
}
