/*
 * Binds the filter row holder's recyclerView field to the R.id.rv view and returns an Unbinder
 * that nulls that field once; a second unbind throws.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FindDesignerAdapter$FilterViewHolder$$ViewBinder<T extends FindDesignerAdapter.FilterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If R.id.rv is missing from the inflated filter layout, this throws before FilterViewHolder's
    // constructor sets a layout manager on recyclerView.
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindDesignerAdapter.FilterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
