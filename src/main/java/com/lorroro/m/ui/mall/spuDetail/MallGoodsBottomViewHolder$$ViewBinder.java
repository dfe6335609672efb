/*
 * Binds the tv_bottom TextView of a MallGoodsBottomViewHolder to its tvBottom field in
 * ButterKnife's binder form, and returns an Unbinder that later clears that field.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsBottomViewHolder$$ViewBinder<T extends MallGoodsBottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = (TextView) finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    return unbinder;
  }

  /**
   * Protected and overridable, so a subclass can make bind return a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallGoodsBottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvBottom = null;
    }
  }
}
