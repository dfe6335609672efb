/*
 * Wires six buttons in ErrorActivity's layout (unjson and the api ids) to the activity's
 * onClick(View). Each button gets a debouncing listener that drops rapid repeat clicks and passes
 * the clicked view on. Each button is also stored in the unbinder. Nothing is assigned to fields
 * on the activity, so unbind only removes the six listeners, and it can run once.
 */
package com.lorroro.m.utils.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a missing id stops binding here, before the later buttons are wired.
    view = finder.findRequiredView(source, R.id.unjson, "method 'onClick'");
    // Stored only so that unbind can clear this listener, because the activity keeps no reference
    // to the button.
    unbinder.unjsonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's single onClick can pick the action
        // by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.api403, "method 'onClick'");
    unbinder.api403View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.api404, "method 'onClick'");
    unbinder.api404View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.api500, "method 'onClick'");
    unbinder.api500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.api502, "method 'onClick'");
    unbinder.api502View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.api200, "method 'onClick'");
    unbinder.api200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ErrorActivity> implements Unbinder {
    private T target;

    View unjsonView;
    View api403View;
    View api404View;
    View api500View;
    View api502View;
    View api200View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only listeners are removed here, since the bind step set no view fields on the activity.
     */
    protected void unbind(T target) {
      unjsonView.setOnClickListener(null);
      api403View.setOnClickListener(null);
      api404View.setOnClickListener(null);
      api500View.setOnClickListener(null);
      api502View.setOnClickListener(null);
      api200View.setOnClickListener(null);
    }
  }
}
