/*
 * Wires the fragment's loadingView field to the view with id loadingView when bind runs, and
 * returns an unbinder whose unbind sets that field back to null; each unbinder may be unbound
 * once.
 */
package com.lorroro.m.ui.acitivty.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class MeFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.MeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing loadingView id is reported against that
    // field.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (HHZLoadingView) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.MeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target makes a second unbind call hit the IllegalStateException above instead of
      // clearing again.
      target = null;
    }

    protected void unbind(T target) {
      target.loadingView = null;
    }
  }
}
