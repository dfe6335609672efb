/*
 * Binds the footer holder's single tip text view from the source by resource id. It returns an
 * unbinder that later nulls that field. The unbinder works once and throws on a second unbind.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BindDesignerAdapter$BottomViewHolder$$ViewBinder<T extends BindDesignerAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BottomViewHolderUnbinder<T> unbinder =  createUnbinder(target);
    View view;
    // The lookup throws with the quoted field name if the footer layout lacks this id, rather than
    // leaving tvTip null.
    view = finder.findRequiredView(source, 2131364799, "field 'tvTip'");
    target.tvTip = finder.castView(view, 2131364799, "field 'tvTip'");
    return unbinder;
  }

  protected BindDesignerAdapter$BottomViewHolder$$ViewBinder.BottomViewHolderUnbinder<T> createUnbinder(
      T target) {
    return new BindDesignerAdapter$BottomViewHolder$$ViewBinder.BottomViewHolderUnbinder<T>(target);
  }

  protected static class BottomViewHolderUnbinder<T extends BindDesignerAdapter.BottomViewHolder>
      implements Unbinder {
    private T target;

    protected BottomViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvTip = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
