/*
 * Binds the seven view fields of InValidReplaceGoodsViewHolder to views inside a row and later
 * releases them. bind looks up each id in the source through the Finder, casts the view to the
 * field's declared type and stores it on the target. It then returns an unbinder holding that
 * target, and calling unbind on that unbinder nulls the same seven fields.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class InValidReplaceGoodsViewHolder$$ViewBinder<T extends InValidReplaceGoodsViewHolder> implements ViewBinder<T> {

    /**
     * Keeps the bound target only until unbind. The reference is dropped afterwards, so the row's
     * views are no longer reachable through it.
     */
    protected static class InValidHolderUnbinder<T extends InValidReplaceGoodsViewHolder> implements Unbinder {
        private T target;

        protected InValidHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * This list must match the fields that bind assigns, so a field added to bind needs a
         * matching null here.
         */
        protected void clearFields(T target) {
            target.mLinShopCatProduct = null;
            target.mTvInValid = null;
            target.mGoodsImage = null;
            target.mGoodsName = null;
            target.mGoodsSize = null;
            target.mTvInValidDesc = null;
            target.mGoodsData = null;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            if (t != null) {
                clearFields(t);
                this.target = null;
                return;
            }
            // Reached on a second unbind, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Subclasses can override this to return an unbinder whose clearFields covers more fields.
     */
    protected InValidHolderUnbinder<T> createUnbinder(T target) {
        return new InValidHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups. Each lookup is passed its quoted field name,
        // so a missing or wrongly typed view is reported under the name of the field it was meant
        // for.
        InValidHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mLinShopCatProduct = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_shopcat_product, "field 'mLinShopCatProduct'"), R.id.lin_shopcat_product, "field 'mLinShopCatProduct'");
        target.mTvInValid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invalid, "field 'mTvInValid'"), R.id.tv_invalid, "field 'mTvInValid'");
        target.mGoodsImage = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_goods, "field 'mGoodsImage'"), R.id.image_goods, "field 'mGoodsImage'");
        target.mGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'mGoodsName'"), R.id.tv_goods_name, "field 'mGoodsName'");
        target.mGoodsSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_size, "field 'mGoodsSize'"), R.id.tv_goods_size, "field 'mGoodsSize'");
        target.mTvInValidDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invalid_desc, "field 'mTvInValidDesc'"), R.id.tv_invalid_desc, "field 'mTvInValidDesc'");
        target.mGoodsData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_goods_data, "field 'mGoodsData'"), R.id.rel_goods_data, "field 'mGoodsData'");
        return unbinder;
    }
}
