/*
 * Connects the avatar and name fields of the shop title holder to their views, and clears them
 * again. bind looks up and casts each required id, assigns it to the field and returns an unbinder
 * that holds the target. unbind sets both fields to null and then drops the target. A second
 * unbind call throws IllegalStateException.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ConfirmOrderShopViewHolder$$ViewBinder<T extends ConfirmOrderShopViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder only reaches the caller if both lookups succeed. A missing or wrongly typed
        // view throws before the return.
        ShopUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = (HhzImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        return viewBinding;
    }

    protected ShopUnbinder<T> createUnbinder(T target) {
        return new ShopUnbinder<T>(target);
    }

    protected static class ShopUnbinder<T extends ConfirmOrderShopViewHolder>
            implements Unbinder {
        private T target;

        protected ShopUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        /**
         * This clears the same two fields that bind assigns, so no view stays reachable through
         * the holder afterwards.
         */
        protected void unbindViews(T target) {
            target.ivAvatar = null;
            target.tvName = null;
        }
    }
}
