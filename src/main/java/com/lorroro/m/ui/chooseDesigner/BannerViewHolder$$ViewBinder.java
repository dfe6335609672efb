/*
 * Binds the ivBanner field of a BannerViewHolder to its view and returns an Unbinder that can
 * clear it once. After unbinding, the holder keeps no reference to the view.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class BannerViewHolder$$ViewBinder<T extends BannerViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        // Fails if the view is missing from source, with the field description in the message;
        // castView confirms the view's type.
        target.ivBanner = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131363104, "field 'ivBanner'"), 2131363104, "field 'ivBanner'");

        return unbinder;

    }

    protected BannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T> createUnbinder(T target) {
        return new BannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<>(target);

    }

    protected static class BannerViewHolderUnbinder<T extends BannerViewHolder> implements Unbinder {
        private T target;

        protected BannerViewHolderUnbinder(T target) {
            this.target = target;

        }

        protected void releaseViews(T target) {
            target.ivBanner = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;

            // A second unbind finds the target already cleared and throws rather than doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");

            } else {

                this.releaseViews(target);
                // Clearing target prevents releasing twice and frees the holder for collection.
                this.target = null;


            }
        }
    }
}
