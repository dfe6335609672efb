/*
 * Connects the nine view fields of the sku row holder to their views, and clears them again. bind
 * looks up each required id, casts it to the field's type and assigns it, so a missing or wrongly
 * typed view throws and names the field it was for. The returned unbinder holds the target until
 * unbind sets all nine fields to null. unbind can succeed only once, because it then drops the
 * target, and any later call throws IllegalStateException.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ConfirmOrderSkuInfoViewHolder$$ViewBinder<T extends ConfirmOrderSkuInfoViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first but only returned after every lookup succeeds. A failure
        // partway through leaves the fields assigned before it in place and hands no unbinder
        // back.
        SkuInfoUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = (HhzImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
        target.tvSkuName = (TextView) finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
        view = finder.findRequiredView(source, R.id.tv_sku_desc, "field 'tvSkuDesc'");
        target.tvSkuDesc = (TextView) finder.castView(view, R.id.tv_sku_desc, "field 'tvSkuDesc'");
        view = finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'");
        target.tvBuyPrice = (TextView) finder.castView(view, R.id.tv_buy_price, "field 'tvBuyPrice'");
        view = finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'");
        target.tvSellPrice = (TextView) finder.castView(view, R.id.tv_sell_price, "field 'tvSellPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
        // The tips view is cast to the custom SkuTipsView type. A layout with a plain view at this
        // id fails at this cast, not later in bind.
        view = finder.findRequiredView(source, R.id.sku_tips_view, "field 'skuTipsView'");
        target.skuTipsView = (SkuTipsView) finder.castView(view, R.id.sku_tips_view, "field 'skuTipsView'");
        view = finder.findRequiredView(source, R.id.ll_icon, "field 'llIcon'");
        target.llIcon = (LinearLayout) finder.castView(view, R.id.ll_icon, "field 'llIcon'");
        return viewBinding;
    }

    /**
     * This factory can be overridden, so a subclass binder can clear extra fields of its own.
     */
    protected SkuInfoUnbinder<T> createUnbinder(T target) {
        return new SkuInfoUnbinder<T>(target);
    }

    protected static class SkuInfoUnbinder<T extends ConfirmOrderSkuInfoViewHolder>
            implements Unbinder {
        private T target;

        protected SkuInfoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check turns a repeated unbind into an IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            target = null;
        }

        /**
         * These must be the same nine fields that bind assigns. Any field left out would keep its
         * view after unbind.
         */
        protected void unbindViews(T target) {
            target.ivPic = null;
            target.tvNum = null;
            target.tvSkuName = null;
            target.tvSkuDesc = null;
            target.tvBuyPrice = null;
            target.tvSellPrice = null;
            target.llPrice = null;
            target.skuTipsView = null;
            target.llIcon = null;
        }
    }
}
