/*
 * Wires eight view fields of a MallSellGoodsViewHolder to views looked up in the source by
 * resource id, and returns an unbinder that later nulls those same fields. bind creates the
 * unbinder first. It then looks up each field's view as a required view and casts it to the
 * field's type. The quoted field name passed with each lookup is the label used in lookup errors.
 * The returned unbinder holds the target until unbind is called.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallSellGoodsViewHolder$$ViewBinder<T extends MallSellGoodsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131363087, "field 'ivBg'");
        target.ivBg = finder.castView(view, 2131363087, "field 'ivBg'");
        view = finder.findRequiredView(source, 2131363895, "field 'mRelaTitle'");
        target.mRelaTitle = finder.castView(view, 2131363895, "field 'mRelaTitle'");
        view = finder.findRequiredView(source, 2131363085, "field 'mIvBanner'");
        target.mIvBanner = finder.castView(view, 2131363085, "field 'mIvBanner'");
        view = finder.findRequiredView(source, 2131365324, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131365324, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131365287, "field 'mTvSubTitle'");
        target.mTvSubTitle = finder.castView(view, 2131365287, "field 'mTvSubTitle'");
        view = finder.findRequiredView(source, 2131362938, "field 'mIvMore'");
        target.mIvMore = finder.castView(view, 2131362938, "field 'mIvMore'");
        view = finder.findRequiredView(source, 2131364060, "field 'mRlView'");
        target.mRlView = finder.castView(view, 2131364060, "field 'mRlView'");
        view = finder.findRequiredView(source, 2131365058, "field 'tvMore'");
        target.tvMore = finder.castView(view, 2131365058, "field 'tvMore'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass can return an unbinder that clears more fields; bind
     * calls it before any view lookup.
     */
    protected MallSellGoodsViewHolder$$ViewBinder.SellGoodsUnbinder<T> createUnbinder(T target) {
        return new MallSellGoodsViewHolder$$ViewBinder.SellGoodsUnbinder<>(target);
    }

    protected static class SellGoodsUnbinder<T extends MallSellGoodsViewHolder> implements Unbinder {
        private T holder;

        protected SellGoodsUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Nulls each field that bind assigned, in the same order, so the holder stops referencing
         * the row's views.
         */
        protected void clearFields(T holder) {
            holder.ivBg = null;
            holder.mRelaTitle = null;
            holder.mIvBanner = null;
            holder.mTvTitle = null;
            holder.mTvSubTitle = null;
            holder.mIvMore = null;
            holder.mRlView = null;
            holder.tvMore = null;
        }

        @Override
        public final void unbind() {
            if (this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.holder);
                this.holder = null;
            }
        }
    }
}
