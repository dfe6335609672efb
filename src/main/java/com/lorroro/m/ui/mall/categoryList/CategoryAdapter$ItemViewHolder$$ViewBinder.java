/*
 * Binds an item holder's title text view and indicator view from its row layout, and clears both
 * fields on the single permitted unbind.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CategoryAdapter$ItemViewHolder$$ViewBinder<T extends CategoryAdapter.ItemViewHolder> implements ViewBinder<T> {
  protected ItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new ItemViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ItemViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // The indicator field is a plain View, so it is assigned without the castView step that the
    // title uses.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected static class ItemViewHolderUnbinder<T extends CategoryAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected ItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.view = null;
      target.tvTitle = null;
    }
  }
}
