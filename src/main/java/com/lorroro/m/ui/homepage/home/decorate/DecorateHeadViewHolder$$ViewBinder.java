/*
 * Binds the ConvenientBanner of a DecorateHeadViewHolder through the ButterKnife ViewBinder and
 * Finder API, and returns an Unbinder that later releases it. bind looks up the required view in
 * the source, casts it and stores it in the holder's banner field. HeadUnbinder.unbind nulls that
 * field and drops its holder reference, so bind must come before unbind, and unbind works once per
 * binding.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class DecorateHeadViewHolder$$ViewBinder<T extends DecorateHeadViewHolder> implements ViewBinder<T> {
    protected DecorateHeadViewHolder$$ViewBinder.HeadUnbinder<T> createUnbinder(T target ) { return new DecorateHeadViewHolder$$ViewBinder.HeadUnbinder<>( target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        DecorateHeadViewHolder$$ViewBinder.HeadUnbinder<T> unbinder = this.createUnbinder(target );
        target.banner = finder.<ConvenientBanner>castView( finder.findRequiredView(source, 2131361943, "field 'banner'"),2131361943, "field 'banner'");
        return unbinder;
    }

    protected static class HeadUnbinder<T extends DecorateHeadViewHolder> implements Unbinder {
        private T target;

        protected HeadUnbinder(T target) {
            this.target = target;
        }

        protected void clearViews(T target ) {
            target.banner  = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws.
            if (this.target  == null) {
                throw new IllegalStateException( "Bindings already cleared.");
            } else {
                this.clearViews(this.target );
                this.target  = null;
            }
        }
    }
}
