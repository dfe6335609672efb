/*
 * Connects the status text, title text and countdown view of a limited-time sale row to a
 * MallGoodsLimitViewHolder. bind resolves each id in source, casts the view to the field's type
 * and returns a HolderUnbinder. unbind nulls the three fields and then drops the target, so a
 * second call throws.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsLimitViewHolder$$ViewBinder<T extends MallGoodsLimitViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_limit_status, "field 'tvLimitStatus'");
    target.tvLimitStatus = finder.castView(view, R.id.tv_limit_status, "field 'tvLimitStatus'");
    view = finder.findRequiredView(source, R.id.tv_limit_title, "field 'tvLimitTitle'");
    target.tvLimitTitle = finder.castView(view, R.id.tv_limit_title, "field 'tvLimitTitle'");
    view = finder.findRequiredView(source, R.id.cd_view, "field 'cdView'");
    target.cdView = finder.castView(view, R.id.cd_view, "field 'cdView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that clears extra fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends MallGoodsLimitViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
       unbindViews(target);

      target = null;
    }
    /**
     * Resets exactly the three fields assigned in bind.
     */
    protected void unbindViews(T target) {
      target.tvLimitStatus = null;
      target.tvLimitTitle = null;
      target.cdView = null;
    }

  }
}
