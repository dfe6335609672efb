/*
 * Binds the text item and the plain view field of a DesignerTypeAdapter.ItemViewHolder from a
 * source view. It returns an Unbinder that clears both fields, and a second unbind call throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerTypeAdapter$ItemViewHolder$$ViewBinder<T extends DesignerTypeAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ItemUnbinder<T> unbinder = createUnbinder(target);
    target.tvItem = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365747, "field 'tvItem'"), 2131365747, "field 'tvItem'");
    // No castView is needed here, because the field is declared as View.
    target.view = (View) finder.findRequiredView(source, 2131366049, "field 'view'");
    return unbinder;
  }

  protected ItemUnbinder<T> createUnbinder(T target) {
    return new ItemUnbinder<T>(target);
  }

  protected static class ItemUnbinder<T extends DesignerTypeAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected ItemUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so releasing the same binding twice is
      // treated as an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvItem = null;
      target.view = null;
    }
  }
}
