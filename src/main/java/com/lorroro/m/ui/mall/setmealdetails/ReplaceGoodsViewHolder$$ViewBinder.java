/*
 * Binds the eleven views a ReplaceGoodsViewHolder needs into its fields, and returns an unbinder
 * that can later clear them again. bind looks each view up by its id in the given source, casts it
 * to the field's type and assigns it, then returns the unbinder made for that holder. The unbinder
 * keeps the holder until its single allowed unbind call, which nulls the same eleven fields and
 * drops the holder.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ReplaceGoodsViewHolder$$ViewBinder<T extends ReplaceGoodsViewHolder> implements ViewBinder<T> {
  /**
   * Being protected, this can be overridden to supply an unbinder subclass, for instance one whose
   * releaseFields also clears extra fields.
   */
  protected ReplaceGoodsUnbinder<T> createUnbinder(T target) {
    return new ReplaceGoodsUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ReplaceGoodsUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup goes through findRequiredView, so an id absent from the layout fails here
    // instead of leaving a null field. The quoted field name is passed for that failure's message,
    // and castView checks the view against the field's type.
    target.mSingleRadio = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.single_radio, "field 'mSingleRadio'"), R.id.single_radio, "field 'mSingleRadio'");
    target.mSingleCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.single_check_box, "field 'mSingleCheckBox'"), R.id.single_check_box, "field 'mSingleCheckBox'");
    target.mGoodsImage = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_image, "field 'mGoodsImage'"), R.id.goods_image, "field 'mGoodsImage'");
    target.mGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'"), R.id.goods_name, "field 'mGoodsName'");
    target.mEditGoodsSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_goods_size, "field 'mEditGoodsSize'"), R.id.edit_goods_size, "field 'mEditGoodsSize'");
    target.mGoodsHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_hint, "field 'mGoodsHint'"), R.id.goods_hint, "field 'mGoodsHint'");
    target.mGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'"), R.id.goods_price, "field 'mGoodsPrice'");
    target.mTvReplaceGoods = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replace_goods, "field 'mTvReplaceGoods'"), R.id.tv_replace_goods, "field 'mTvReplaceGoods'");
    target.mRelaPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_price, "field 'mRelaPrice'"), R.id.rela_price, "field 'mRelaPrice'");
    target.mGoodsData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.goods_data, "field 'mGoodsData'"), R.id.goods_data, "field 'mGoodsData'");
    target.mLinShopcatProduct = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_shopcat_product, "field 'mLinShopcatProduct'"), R.id.lin_shopcat_product, "field 'mLinShopcatProduct'");
    // The unbinder holds the same target, so the caller keeps it to undo exactly these eleven
    // assignments.
    return unbinder;
  }

  protected static class ReplaceGoodsUnbinder<T extends ReplaceGoodsViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards, which is how a
     * repeated unbind is detected.
     */
    private T target;

    protected ReplaceGoodsUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null the same eleven fields that bind sets; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void releaseFields(T target) {
      target.mSingleRadio = null;
      target.mSingleCheckBox = null;
      target.mGoodsImage = null;
      target.mGoodsName = null;
      target.mEditGoodsSize = null;
      target.mGoodsHint = null;
      target.mGoodsPrice = null;
      target.mTvReplaceGoods = null;
      target.mRelaPrice = null;
      target.mGoodsData = null;
      target.mLinShopcatProduct = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already cleared and throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      // Dropping the reference lets the holder be freed even while this unbinder is still held
      // somewhere.
      this.target = null;
    }
  }
}
