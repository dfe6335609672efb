/*
 * Binds NotSellGoodsViewHolder's image, name and price fields to views by id. It returns an
 * unbinder whose unbind nulls those three fields and works only once. No listeners are set, so
 * clearing the fields is all that unbinding does.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class NotSellGoodsViewHolder$$ViewBinder<T extends NotSellGoodsViewHolder> implements ViewBinder<T> {
   public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
          NotSellGoodsViewHolder$$ViewBinder.ViewHolderUnbinder unbinder = createUnbinder(target);
          // A missing id or wrong view type throws at bind time, and the quoted text names the
          // failing field.
          target.mGoodsPicIv = (HhzImageView) finder.castView(finder.findRequiredView(source, R.id.goods_pic_iv, "field 'mGoodsPicIv'"), R.id.goods_pic_iv, "field 'mGoodsPicIv'");
          target.mGoodsNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.goods_name_tv, "field 'mGoodsNameTv'"), R.id.goods_name_tv, "field 'mGoodsNameTv'");
          target.mGoodsPriceTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.goods_price_tv, "field 'mGoodsPriceTv'"), R.id.goods_price_tv, "field 'mGoodsPriceTv'");
          return unbinder;
  }

    /**
     * A protected factory, so a subclass can supply an unbinder with its own clear.
     */
    protected NotSellGoodsViewHolder$$ViewBinder.ViewHolderUnbinder<T> createUnbinder(T target) {
    return new NotSellGoodsViewHolder$$ViewBinder.ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends NotSellGoodsViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Guards against unbinding twice. The target is dropped only after clear runs.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      this.target = null;
    }

    protected void clear(T target) {
      target.mGoodsPicIv = null;
      target.mGoodsNameTv = null;
      target.mGoodsPriceTv = null;
    }
  }
}
