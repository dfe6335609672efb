/*
 * Binds the countdown view of a TestViewHolder by id and returns an unbinder that can clear it
 * once. bind throws an exception naming the field if the view is missing or has the wrong type.
 * unbind nulls the field and drops the target, and it throws if called a second time.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class TestViewHolder$$ViewBinder<T extends TestViewHolder> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(Finder finder, final T target, Object source) {
    TestViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cutDownView, "field 'cutDownView'");
    target.cutDownView = finder.castView(view, R.id.cutDownView, "field 'cutDownView'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply its own unbinder.
   */
  protected TestViewHolderUnbinder<T> createUnbinder(T target) {
    return new TestViewHolderUnbinder<>(target);
  }

  protected static class TestViewHolderUnbinder<T extends TestViewHolder> implements Unbinder {
    private T target;

    protected TestViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
        // Guards against a second unbind after the target was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        releaseViews(target);
        target = null;

    }

    protected void releaseViews(T target) {
      target.cutDownView = null;
    }
  }
}
