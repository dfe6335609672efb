/*
 * ButterKnife binder that fills BigMapFragment's nine indicator fields from the inflated view and
 * returns an Unbinder that clears them. bind looks up each id through the Finder, which fails when
 * a required view is missing and uses the quoted field description in that error. The returned
 * InnerUnbinder keeps the target until unbind is called once, and a second call throws.
 */
package com.lorroro.m.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BigMapFragment$$ViewBinder<T extends BigMapFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = view;
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = view;
    view = finder.findRequiredView(source, R.id.indicator3, "field 'indicator3'");
    target.indicator3 = view;
    view = finder.findRequiredView(source, R.id.indicator4, "field 'indicator4'");
    target.indicator4 = view;
    view = finder.findRequiredView(source, R.id.indicator5, "field 'indicator5'");
    target.indicator5 = view;
    view = finder.findRequiredView(source, R.id.indicator6, "field 'indicator6'");
    target.indicator6 = view;
    view = finder.findRequiredView(source, R.id.indicator7, "field 'indicator7'");
    target.indicator7 = view;
    view = finder.findRequiredView(source, R.id.indicator8, "field 'indicator8'");
    target.indicator8 = view;
    view = finder.findRequiredView(source, R.id.indicator9, "field 'indicator9'");
    target.indicator9 = view;
    return unbinder;
  }

  /**
   * Protected, so a binder for a subclass can return its own unbinder that also clears that
   * subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BigMapFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the cleared flag: it is null after the first unbind, so a repeat call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the fields are nulled; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.indicator1 = null;
      target.indicator2 = null;
      target.indicator3 = null;
      target.indicator4 = null;
      target.indicator5 = null;
      target.indicator6 = null;
      target.indicator7 = null;
      target.indicator8 = null;
      target.indicator9 = null;
    }
  }
}
