/*
 * Binds the ten view fields of a FlashSaleViewHolder to views looked up by ID under a source, and
 * returns an Unbinder that sets them back to null. ButterKnife.bind in the holder's constructor
 * reaches this binder, so every field is filled before the constructor wires its click listeners.
 * The binder and its ViewUnbinder share only the target holder, and unbinding is allowed once per
 * bind.
 */
package com.lorroro.m.ui.mall.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class FlashSaleViewHolder$$ViewBinder<T extends FlashSaleViewHolder> implements ViewBinder<T> {
    /**
     * Each field is found with findRequiredView, so a layout missing one of these IDs fails at
     * bind time, and the quoted field text names the field in that failure. castView then checks
     * the view's type, so an ID backed by a different widget class also fails here rather than at
     * first use.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.mGoodsImage = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_image, "field 'mGoodsImage'"), R.id.iv_goods_image, "field 'mGoodsImage'");
        target.mGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mGoodsName'"), R.id.tv_goods_name, "field 'mGoodsName'");
        target.mGoodsDescrip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_descrip, "field 'mGoodsDescrip'"), R.id.tv_goods_descrip, "field 'mGoodsDescrip'");
        target.mGoodsPrimePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_prime_price1, "field 'mGoodsPrimePrice'"), R.id.tv_goods_prime_price1, "field 'mGoodsPrimePrice'");
        target.mGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'mGoodsPrice'"), R.id.tv_goods_price, "field 'mGoodsPrice'");
        target.mGoodsHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_hint, "field 'mGoodsHint'"), R.id.tv_goods_hint, "field 'mGoodsHint'");
        target.mTvGo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go, "field 'mTvGo'"), R.id.tv_go, "field 'mTvGo'");
        target.goodsData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.goods_data, "field 'goodsData'"), R.id.goods_data, "field 'goodsData'");
        target.mIvTakeUp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_take_up, "field 'mIvTakeUp'"), R.id.iv_take_up, "field 'mIvTakeUp'");
        target.mLinSku = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_sku, "field 'mLinSku'"), R.id.lin_sku, "field 'mLinSku'");
        return unbinder;
    }

    /**
     * An overridable hook, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Keeps the bound holder only until unbind, after which the holder no longer refers to any of
     * its views.
     */
    protected static class ViewUnbinder<T extends FlashSaleViewHolder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must list the same fields that bind sets; a field added to bind but not here would keep
         * its view after unbind.
         */
        protected void clearFields(T target) {
            target.mGoodsImage = null;
            target.mGoodsName = null;
            target.mGoodsDescrip = null;
            target.mGoodsPrimePrice = null;
            target.mGoodsPrice = null;
            target.mGoodsHint = null;
            target.mTvGo = null;
            target.goodsData = null;
            target.mIvTakeUp = null;
            target.mLinSku = null;
        }
    }
}
