/*
 * Connects each view field of a MallGoodsShopViewHolder to the view with the matching id inside a
 * source, and returns an Unbinder that later nulls those fields. bind creates the ShopUnbinder
 * first, then resolves each of the 14 ids through the Finder as a required view. Typed fields are
 * cast to their declared class. unbind clears the fields once and forgets the target, so calling
 * it again throws. Any field added to bind must also be cleared in clearFields, or the holder
 * keeps a reference to a view after unbinding.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.noober.background.R;

public class MallGoodsShopViewHolder$$ViewBinder<T extends MallGoodsShopViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before the lookups, so the returned object always refers to the same target that
        // the lookups fill in.
        ShopUnbinder<T> unbinder = createUnbinder(target);
        // viewLine and line are plain View fields and need no cast, unlike the image, text, rating
        // and layout fields.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivTag = finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
        target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
        target.tvRating = finder.castView((View) finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'");
        target.tvChoice = finder.castView((View) finder.findRequiredView(source, R.id.tv_choice, "field 'tvChoice'"), R.id.tv_choice, "field 'tvChoice'");
        target.llShop = finder.castView((View) finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'"), R.id.ll_shop, "field 'llShop'");
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.rlMoreShop = finder.castView((View) finder.findRequiredView(source, R.id.rl_more_shop, "field 'rlMoreShop'"), R.id.rl_more_shop, "field 'rlMoreShop'");
        target.tvNote = finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply an unbinder that clears additional fields.
     */
    protected ShopUnbinder<T> createUnbinder(T target) {
        return new ShopUnbinder<>(target);
    }

    protected static class ShopUnbinder<T extends MallGoodsShopViewHolder> implements Unbinder {
        /**
         * Null after unbind, which is the signal checked to reject a repeated unbind.
         */
        private T target;

        protected ShopUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Cleared after the fields, so a second unbind throws rather than touching the
                // holder again.
                this.target = null;
            }
        }

        /**
         * Mirrors the assignments in bind one for one, nulling all 14 fields.
         */
        protected void clearFields(T target) {
            target.viewLine = null;
            target.ivIcon = null;
            target.tvName = null;
            target.ivTag = null;
            target.ratingBar = null;
            target.tvRating = null;
            target.tvChoice = null;
            target.llShop = null;
            target.line = null;
            target.tvTitle = null;
            target.ivMore = null;
            target.tvPrice = null;
            target.rlMoreShop = null;
            target.tvNote = null;
        }
    }
}
