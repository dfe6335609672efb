/*
 * Binds and releases the four views of a valid shop-group row: store checkbox, shop icon, store
 * name and coupon text. bind resolves each id in source through the Finder, casts it to the holder
 * field's type and assigns it, then returns an unbinder that keeps the holder. The holder's
 * constructor relies on these fields being filled before it attaches click listeners. unbind nulls
 * the same four fields once and throws if called again after the target is cleared.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class ShoppingCartAdapter$ValidGroupViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ValidGroupViewHolder> implements ViewBinder<T> {
    protected ShoppingCartAdapter$ValidGroupViewHolder$$ViewBinder.ValidGroupViewHolderUnbinder<T> createUnbinder(
            T target) {
        return new ShoppingCartAdapter$ValidGroupViewHolder$$ViewBinder.ValidGroupViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ShoppingCartAdapter$ValidGroupViewHolder$$ViewBinder.ValidGroupViewHolderUnbinder<T> viewBinding =
                this.createUnbinder(target);
        target.mCbStoreCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, 2131362075,
                "field 'mCbStoreCheckBox'"), 2131362075, "field 'mCbStoreCheckBox'");
        // The icon is cast to HhzImageView, the type the holder later passes to the image loader.
        target.mIvShopIcon = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131363196,
                "field 'mIvShopIcon'"), 2131363196, "field 'mIvShopIcon'");
        target.mTvStoreName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365732,
                "field 'mTvStoreName'"), 2131365732, "field 'mTvStoreName'");
        target.mTvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365486,
                "field 'mTvCoupon'"), 2131365486, "field 'mTvCoupon'");
        return viewBinding;
    }

    protected static class ValidGroupViewHolderUnbinder<T extends ShoppingCartAdapter.ValidGroupViewHolder> implements
            Unbinder {
        private T target;

        protected ValidGroupViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Must list exactly the fields that bind assigns; a field left out would keep its view
         * after unbinding.
         */
        protected void unbindFields(T target) {
            target.mCbStoreCheckBox = null;
            target.mIvShopIcon = null;
            target.mTvStoreName = null;
            target.mTvCoupon = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                // Clearing target is what turns a repeated unbind into the IllegalStateException.
                this.target = null;
            }
        }
    }
}
