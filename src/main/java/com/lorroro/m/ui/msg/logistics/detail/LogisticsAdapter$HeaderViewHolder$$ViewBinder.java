/*
 * Connects the five view fields of LogisticsAdapter.HeaderViewHolder to views inside a source.
 * bind creates the unbinder first, then looks up each required id, casts the view to the field's
 * type and assigns it, in declaration order. The returned unbinder keeps the target until unbind,
 * which nulls all five fields and then forgets the target, so the unbinder can be used only once.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LogisticsAdapter$HeaderViewHolder$$ViewBinder<T extends LogisticsAdapter.HeaderViewHolder> implements ViewBinder<T> {

    protected static class HeaderViewHolderUnbinder<T extends LogisticsAdapter.HeaderViewHolder> implements Unbinder {
        private T target;

        protected HeaderViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; throwing here, rather than returning
            // quietly, makes a double unbind visible.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mIvLogisticsImage = null;
            target.mTvLogisticsName = null;
            target.mTvLogisticsNo = null;
            target.mTvCopy = null;
            target.mLinShopcatProduct = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent and castView fails when the view has
        // another type, with the quoted field name labelling the error, so a layout missing any of
        // these ids cannot bind.
        target.mIvLogisticsImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logistics_image, "field 'mIvLogisticsImage'"), R.id.iv_logistics_image, "field 'mIvLogisticsImage'");
        target.mTvLogisticsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_name, "field 'mTvLogisticsName'"), R.id.tv_logistics_name, "field 'mTvLogisticsName'");
        target.mTvLogisticsNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_no, "field 'mTvLogisticsNo'"), R.id.tv_logistics_no, "field 'mTvLogisticsNo'");
        target.mTvCopy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy'"), R.id.tv_copy, "field 'mTvCopy'");
        target.mLinShopcatProduct = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_shopcat_product, "field 'mLinShopcatProduct'"), R.id.lin_shopcat_product, "field 'mLinShopcatProduct'");
        return unbinder;
    }

    protected HeaderViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeaderViewHolderUnbinder(target);
    }
}
