/*
 * Binds the single banner image field of a MallBannerViewHolder to the required view with id
 * iv_banner, and returns an Unbinder that clears it. The unbinder remembers the target only until
 * its first unbind; a second call throws IllegalStateException because the holder reference is
 * already null.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallBannerViewHolder$$ViewBinder<T extends MallBannerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BannerHolderUnbinder<T> unbinder = createUnbinder(target);
        // Fails with the quoted description when iv_banner is absent under source.
        target.ivBanner = finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        return unbinder;
    }

    protected BannerHolderUnbinder<T> createUnbinder(T target) {
        return new BannerHolderUnbinder<T>(target);
    }

    protected static class BannerHolderUnbinder<T extends MallBannerViewHolder> implements Unbinder {
        private T holder;

        protected BannerHolderUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            T target = holder;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(target);
            holder = null;
        }

        /**
         * Must null exactly the field that bind assigned.
         */
        protected void unbindFields(T target) {
            target.ivBanner = null;
        }
    }
}
