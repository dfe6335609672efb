/*
 * Binds a ShopBannerViewHolder's carousel, spacer view and item container by resource id, and
 * returns an unbinder that nulls those three fields once. The spacer field is declared as a plain
 * View, so it is assigned without a cast. A second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShopBannerViewHolder$$ViewBinder<T extends ShopBannerViewHolder> implements ViewBinder<T> {
    protected BindingUnbinder<T> createUnbinder(T target){
        return new ShopBannerViewHolder$$ViewBinder.BindingUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = finder.findRequiredView(source, 2131361947, "field 'bannerFeeds'");
        target.bannerFeeds = finder.castView(view, 2131361947, "field 'bannerFeeds'");

        view = finder.findRequiredView(source, 2131365879, "field 'view'");
        target.view = view;

        view = finder.findRequiredView(source, 2131364109, "field 'rlItem'");
        target.rlItem = finder.castView(view, 2131364109, "field 'rlItem'");

        return unbinder;
    }

    protected static class BindingUnbinder<T extends ShopBannerViewHolder> implements Unbinder {
        private T holder;

        protected BindingUnbinder(T target){
            this.holder = target;
        }

        /**
         * bind sets no listeners, so clearing the fields is all that unbinding has to do.
         */
        protected void clearFields(T target){
            target.bannerFeeds = null;
            target.view = null;
            target.rlItem = null;
        }

        @Override
        public final void unbind() {
            T target = holder;
            // holder is nulled at the end of the first unbind, and that is what makes a second
            // call fail here.
            if(target == null){
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            holder = null;
        }
    }
}
