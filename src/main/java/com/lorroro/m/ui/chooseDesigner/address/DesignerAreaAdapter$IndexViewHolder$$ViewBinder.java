/*
 * Binds the sticky index header holder's single text view from its item view and returns an
 * unbinder that clears it.
 */
package com.lorroro.m.ui.chooseDesigner.address;

import com.lorroro.m.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerAreaAdapter$IndexViewHolder$$ViewBinder<T extends DesignerAreaAdapter.IndexViewHolder> implements ViewBinder<T> {
  protected static class IndexUnbinder<T extends DesignerAreaAdapter.IndexViewHolder> implements Unbinder {
    private T target;

    protected IndexUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding is one-shot: once target is nulled this check throws on any further call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvIndex = null;
    }
  }

  protected IndexUnbinder<T> createUnbinder(T target) {
    return new IndexUnbinder<T>(target);
  }

  /**
   * Looks up the index text by id, casts it into tvIndex, and returns the unbinder that will null
   * it later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    IndexUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tvIndex, "field 'tvIndex'");
    return unbinder;
  }
}
