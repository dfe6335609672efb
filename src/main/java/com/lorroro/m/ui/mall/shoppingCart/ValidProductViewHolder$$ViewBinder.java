/*
 * Fills each view field of a ValidProductViewHolder from a source view and returns an Unbinder
 * that later sets the same fields back to null. bind looks up every field through the Finder with
 * findRequiredView and then castView, so a view that is missing or of another type stops the whole
 * bind. It then returns the HolderUnbinder built by createUnbinder. That unbinder keeps the target
 * until its unbind() runs once, and any later call throws.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.widget.SkuTipsView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ValidProductViewHolder$$ViewBinder<T extends ValidProductViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any field is assigned, but it only stores the target
        // reference and reads the fields at unbind time, so the order does not matter to it.
        HolderUnbinder<T> unbinder = createUnbinder(target);
        // Each field follows the same pattern: fetch the required view from source, then cast it
        // to the field's declared type. The quoted text names the field in the error ButterKnife
        // raises when the view is absent or of the wrong class, and the same number goes to both
        // calls.
        target.mSwlArticleOrDraft = (SwipeLayout) finder.castView((View) finder.findRequiredView(source, 2131364417, "field 'mSwlArticleOrDraft'"), 2131364417, "field 'mSwlArticleOrDraft'");
        target.mTvCollect = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365462, "field 'mTvCollect'"), 2131365462, "field 'mTvCollect'");
        target.mTvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365498, "field 'mTvDelete'"), 2131365498, "field 'mTvDelete'");
        target.mLinShopCatProduct = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131363322, "field 'mLinShopCatProduct'"), 2131363322, "field 'mLinShopCatProduct'");
        target.mSingleCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, 2131364327, "field 'mSingleCheckBox'"), 2131364327, "field 'mSingleCheckBox'");
        target.mGoodsImage = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362622, "field 'mGoodsImage'"), 2131362622, "field 'mGoodsImage'");
        target.mGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362623, "field 'mGoodsName'"), 2131362623, "field 'mGoodsName'");
        target.mGoodsSize = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362630, "field 'mGoodsSize'"), 2131362630, "field 'mGoodsSize'");
        target.mGoodsHint = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362621, "field 'mGoodsHint'"), 2131362621, "field 'mGoodsHint'");
        target.mLinGoodsTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363304, "field 'mLinGoodsTag'"), 2131363304, "field 'mLinGoodsTag'");
        target.mGoodsTag1 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362631, "field 'mGoodsTag1'"), 2131362631, "field 'mGoodsTag1'");
        target.mGoodsTag2 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362632, "field 'mGoodsTag2'"), 2131362632, "field 'mGoodsTag2'");
        target.mGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362626, "field 'mGoodsPrice'"), 2131362626, "field 'mGoodsPrice'");
        target.mGoodsPrimePrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362628, "field 'mGoodsPrimePrice'"), 2131362628, "field 'mGoodsPrimePrice'");
        target.mGoodsData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131362619, "field 'mGoodsData'"), 2131362619, "field 'mGoodsData'");
        target.mReduceGoodsNum = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363868, "field 'mReduceGoodsNum'"), 2131363868, "field 'mReduceGoodsNum'");
        target.mGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(source, 2131362617, "field 'mGoodsNum'"), 2131362617, "field 'mGoodsNum'");
        target.mIncreaseGoodsNum = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362731, "field 'mIncreaseGoodsNum'"), 2131362731, "field 'mIncreaseGoodsNum'");
        target.mLinSetMeal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363320, "field 'mLinSetMeal'"), 2131363320, "field 'mLinSetMeal'");
        target.mGoodsSetMeal = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362629, "field 'mGoodsSetMeal'"), 2131362629, "field 'mGoodsSetMeal'");
        target.mTvGoodsSetMeal = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365554, "field 'mTvGoodsSetMeal'"), 2131365554, "field 'mTvGoodsSetMeal'");
        target.skuTipsView = (SkuTipsView) finder.castView((View) finder.findRequiredView(source, 2131364332, "field 'skuTipsView'"), 2131364332, "field 'skuTipsView'");
        target.mLinGoodsTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363305, "field 'mLinGoodsTip'"), 2131363305, "field 'mLinGoodsTip'");
        target.mGoodsTip = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131362633, "field 'mGoodsTip'"), 2131362633, "field 'mGoodsTip'");
        // This is the last of 25 assignments, and HolderUnbinder.unbind(T) clears exactly these 25
        // fields. A field added here needs a matching null assignment there.
        target.mTvGoodsTip = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365555, "field 'mTvGoodsTip'"), 2131365555, "field 'mTvGoodsTip'");
        return unbinder;
    }

    /**
     * Because this method is protected, a subclass of this binder can override it and return its
     * own HolderUnbinder subclass that clears extra fields.
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<>(target);
    }

    /**
     * Holds the bound holder between bind and unbind. A null target means the bindings were
     * already released.
     */
    protected static class HolderUnbinder<T extends ValidProductViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field bind assigned, in the same order, so the holder stops referencing the
         * row's views. Subclasses may override this to clear more fields, while the public
         * unbind() guards it.
         */
        protected void unbind(T target) {
            target.mSwlArticleOrDraft = null;
            target.mTvCollect = null;
            target.mTvDelete = null;
            target.mLinShopCatProduct = null;
            target.mSingleCheckBox = null;
            target.mGoodsImage = null;
            target.mGoodsName = null;
            target.mGoodsSize = null;
            target.mGoodsHint = null;
            target.mLinGoodsTag = null;
            target.mGoodsTag1 = null;
            target.mGoodsTag2 = null;
            target.mGoodsPrice = null;
            target.mGoodsPrimePrice = null;
            target.mGoodsData = null;
            target.mReduceGoodsNum = null;
            target.mGoodsNum = null;
            target.mIncreaseGoodsNum = null;
            target.mLinSetMeal = null;
            target.mGoodsSetMeal = null;
            target.mTvGoodsSetMeal = null;
            target.skuTipsView = null;
            target.mLinGoodsTip = null;
            target.mGoodsTip = null;
            target.mTvGoodsTip = null;
        }

        @Override
        public final void unbind() {
            T current = target;
            // A second unbind() on the same unbinder reaches here with target already null and
            // throws instead of clearing again.
            if (current == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(current);
            // Cleared only after unbind(current) returns. If clearing throws, target stays set and
            // unbind() can be called again.
            target = null;
        }
    }
}
