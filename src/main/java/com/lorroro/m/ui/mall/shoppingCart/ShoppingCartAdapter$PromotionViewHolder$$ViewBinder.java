/*
 * Binds and releases the single promotion text view of a promotion row holder. bind looks the view
 * up by id in source, casts it and assigns it to the holder, then hands back an unbinder holding
 * that target. Calling unbind nulls the field and forgets the target, and a repeated call throws.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ShoppingCartAdapter$PromotionViewHolder$$ViewBinder<T extends ShoppingCartAdapter.PromotionViewHolder> implements ViewBinder<T> {
    protected ShoppingCartAdapter$PromotionViewHolder$$ViewBinder.PromotionViewHolderUnbinder<T> createUnbinder(T target) {
        return new ShoppingCartAdapter$PromotionViewHolder$$ViewBinder.PromotionViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShoppingCartAdapter$PromotionViewHolder$$ViewBinder.PromotionViewHolderUnbinder<T> viewBinding = this.createUnbinder(target);
        // findRequiredView does not return null: a missing view fails here, naming the field in
        // the message.
        target.mTvGoodsPromotion = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365553, "field 'mTvGoodsPromotion'"), 2131365553, "field 'mTvGoodsPromotion'");
        return viewBinding;
    }

    protected static class PromotionViewHolderUnbinder<T extends ShoppingCartAdapter.PromotionViewHolder> implements Unbinder {
        private T target;

        protected PromotionViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            // Only the field set by bind is cleared, so the two methods must stay in step when
            // fields change.
            target.mTvGoodsPromotion = null;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }
    }
}
