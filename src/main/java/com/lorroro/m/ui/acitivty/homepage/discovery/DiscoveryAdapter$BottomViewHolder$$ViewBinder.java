/*
 * Binds the BottomViewHolder's normalTime field to the R.id.normalTime view in the given source
 * and returns an unbinder that later nulls that field; calling unbind a second time throws.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DiscoveryAdapter$BottomViewHolder$$ViewBinder<T extends DiscoveryAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error ButterKnife raises when the view is absent, so
    // binding fails rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is cleared after the first unbind, so a repeated call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.normalTime = null;
    }
  }
}
