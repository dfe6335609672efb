/*
 * Fills a GuestLoginViewHolder's three text views from a source object. bind finds each required
 * view by id through the Finder, casts it to the field's type and stores it, then returns an
 * unbinder that keeps the holder. Calling unbind nulls those fields and drops the holder.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GuestLoginViewHolder$$ViewBinder<T extends GuestLoginViewHolder> implements ViewBinder<T> {
  /**
   * Overridable factory; bind creates the unbinder before any lookup and returns it only after
   * every field is set.
   */
  protected GuestLoginUnbinder<T> createUnbinder(T target) {
    return new GuestLoginUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GuestLoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131298954, "field 'tvGuestLogin'");
    target.tvGuestLogin = finder.castView(view, 2131298954, "field 'tvGuestLogin'");
    view = finder.findRequiredView(source, 2131297926, "field 'normalTime'");
    target.normalTime = finder.castView(view, 2131297926, "field 'normalTime'");
    view = finder.findRequiredView(source, 2131296732, "field 'emptyTime'");
    target.emptyTime = finder.castView(view, 2131296732, "field 'emptyTime'");
    return unbinder;
  }

  protected static class GuestLoginUnbinder<T extends GuestLoginViewHolder> implements Unbinder {
    private T target;

    protected GuestLoginUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvGuestLogin = null;
      target.normalTime = null;
      target.emptyTime = null;
    }

    @Override
    public final void unbind() {
      // The target becomes null after the first call, so a repeated unbind throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
