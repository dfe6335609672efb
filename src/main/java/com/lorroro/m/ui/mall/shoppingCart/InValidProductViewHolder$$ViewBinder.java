/*
 * Binds the views of an InValidProductViewHolder's item layout to its fields by resource id, and
 * returns an Unbinder that clears them again. bind looks up and casts each view in turn, and the
 * unbinder keeps the target until unbind is called once.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.widget.imageView.HhzImageView;

public class InValidProductViewHolder$$ViewBinder<T extends InValidProductViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: a required lookup in source by id, with a field description for
    // the error message, then a cast to the field's declared type.
    view = finder.findRequiredView(source, 2131364417, "field 'mSwlArticleOrDraft'");
    target.mSwlArticleOrDraft = finder.castView(view, 2131364417, "field 'mSwlArticleOrDraft'");
    view = finder.findRequiredView(source, 2131365498, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, 2131365498, "field 'mTvDelete'");
    view = finder.findRequiredView(source, 2131363322, "field 'mLinShopCatProduct'");
    target.mLinShopCatProduct = finder.castView(view, 2131363322, "field 'mLinShopCatProduct'");
    view = finder.findRequiredView(source, 2131365588, "field 'mTvInValid'");
    target.mTvInValid = finder.castView(view, 2131365588, "field 'mTvInValid'");
    view = finder.findRequiredView(source, 2131362622, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, 2131362622, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, 2131362623, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, 2131362623, "field 'mGoodsName'");
    view = finder.findRequiredView(source, 2131362630, "field 'mGoodsSize'");
    target.mGoodsSize = finder.castView(view, 2131362630, "field 'mGoodsSize'");
    view = finder.findRequiredView(source, 2131365462, "field 'mTvCollect'");
    target.mTvCollect = finder.castView(view, 2131365462, "field 'mTvCollect'");
    view = finder.findRequiredView(source, 2131362619, "field 'mGoodsData'");
    target.mGoodsData = finder.castView(view, 2131362619, "field 'mGoodsData'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends InValidProductViewHolder> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every field bound above so the holder stops referring to the views.
     */
    protected void clearFields(T target) {
      target.mSwlArticleOrDraft = null;
      target.mTvDelete = null;
      target.mLinShopCatProduct = null;
      target.mTvInValid = null;
      target.mGoodsImage = null;
      target.mGoodsName = null;
      target.mGoodsSize = null;
      target.mTvCollect = null;
      target.mGoodsData = null;
    }
  }
}
