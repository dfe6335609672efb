/*
 * Fills a DesignerAreaViewHolder's area text and divider fields from its item view and hands back
 * an unbinder that nulls both again. The unbinder is created before any lookup, but it is returned
 * only if every required view is found.
 */
package com.lorroro.m.ui.chooseDesigner.address;

import com.lorroro.m.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerAreaAdapter$DesignerAreaViewHolder$$ViewBinder<T extends DesignerAreaAdapter.DesignerAreaViewHolder> implements ViewBinder<T> {
  protected static class DesignerAreaUnbinder<T extends DesignerAreaAdapter.DesignerAreaViewHolder> implements Unbinder {
    private T target;

    protected DesignerAreaUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The holder reference is cleared after its fields, so a repeated unbind throws here rather
      // than writing nulls twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvArea = null;
      target.view = null;
    }
  }

  protected DesignerAreaUnbinder<T> createUnbinder(T target) {
    return new DesignerAreaUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    DesignerAreaUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    // The divider is assigned as a plain View with no cast, because the holder's field is typed
    // View, while tvArea goes through castView to reach TextView.
    view = finder.findRequiredView(source, R.id.divider, "field 'view'");
    target.view = view;
    return unbinder;
  }
}
