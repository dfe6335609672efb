/*
 * Binds DesignerPriceViewHolder's title text and nested RecyclerView and returns an unbinder that
 * nulls both.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerPriceViewHolder$$ViewBinder<T extends DesignerPriceViewHolder> implements ViewBinder<T> {
  protected static class DesignerPriceUnbinder<T extends DesignerPriceViewHolder> implements Unbinder {
    private T target;

    protected DesignerPriceUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvName = null;
      target.rlTag = null;
    }
  }

  protected DesignerPriceUnbinder<T> createUnbinder(T target) {
    return new DesignerPriceUnbinder<T>(target);
  }

  /**
   * rlTag is cast to the RecyclerView type the holder declares, even though its name looks like a
   * layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerPriceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131365697, "field 'tvName'");
    target.tvName = finder.castView(view, 2131365697, "field 'tvName'");
    view = finder.findRequiredView(source, 2131364182, "field 'rlTag'");
    target.rlTag = finder.castView(view, 2131364182, "field 'rlTag'");
    return unbinder;
  }
}
