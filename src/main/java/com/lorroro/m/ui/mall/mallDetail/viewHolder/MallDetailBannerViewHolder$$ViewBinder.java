/*
 * Binds the slide carousel and tab grid fields of a MallDetailBannerViewHolder to the required
 * views banner_feeds and gl_tab, and returns an Unbinder that clears them. Each lookup fails with
 * its quoted description if the id is absent, and castView converts the found view to the field's
 * type. The unbinder clears both fields and its target on the first unbind, and a repeated unbind
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallDetailBannerViewHolder$$ViewBinder<T extends MallDetailBannerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        DetailBannerHolderUnbinder<T> unbinder = createUnbinder(target);
        target.bannerFeeds = finder.castView(finder.findRequiredView(source, R.id.banner_feeds, "field 'bannerFeeds'"), R.id.banner_feeds, "field 'bannerFeeds'");
        target.glTab = finder.castView(finder.findRequiredView(source, R.id.gl_tab, "field 'glTab'"), R.id.gl_tab, "field 'glTab'");
        return unbinder;
    }

    protected DetailBannerHolderUnbinder<T> createUnbinder(T target) {
        return new DetailBannerHolderUnbinder<T>(target);
    }

    protected static class DetailBannerHolderUnbinder<T extends MallDetailBannerViewHolder> implements Unbinder {
        private T holder;

        protected DetailBannerHolderUnbinder(T target) {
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

        protected void unbindFields(T target) {
            target.bannerFeeds = null;
            target.glTab = null;
        }
    }
}
