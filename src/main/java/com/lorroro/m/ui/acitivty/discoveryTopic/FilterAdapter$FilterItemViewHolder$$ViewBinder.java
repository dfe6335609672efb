/*
 * Binds the three views of a filter row holder by resource id and returns an unbinder that clears
 * them again. bind looks up each required view in the source, casts it to the field's type where
 * needed and stores it on the target. The returned InnerUnbinder keeps that target until unbind is
 * called, which nulls the same three fields.
 */
package com.lorroro.m.ui.acitivty.discoveryTopic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FilterAdapter$FilterItemViewHolder$$ViewBinder<T extends FilterAdapter.FilterItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is only used to label the failure the finder reports when the
    // id is absent.
    view = finder.findRequiredView(source, R.id.base_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.base_layout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.line, "field 'view'");
    // The field is a plain View, so no cast is needed.
    target.view = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FilterAdapter.FilterItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relativeLayout = null;
      target.textView = null;
      target.view = null;
    }
  }
}
