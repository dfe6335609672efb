/*
 * Binds the four views of an OrderAddressViewHolder from its item view and returns an unbinder
 * that clears them. bind looks up each required view by resource id, casts it to the field's type
 * and assigns it. The unbinder holds the target until unbind nulls every bound field and drops its
 * reference.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OrderAddressViewHolder$$ViewBinder<T extends OrderAddressViewHolder> implements ViewBinder<T> {
  /**
   * Overridable factory, so a subclass binder can supply its own unbinder.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  @Override public Unbinder bind(final Finder finder,
      final T target,
      final Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing under source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, 2131363072, "field 'ivAddress'");
    target.ivAddress = (ImageView) finder.castView(view, 2131363072, "field 'ivAddress'");
    view = finder.findRequiredView(source, 2131365631, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, 2131365631, "field 'tvName'");
    view = finder.findRequiredView(source, 2131365658, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, 2131365658, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131365408, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, 2131365408, "field 'tvAddress'");
    return unbinder;
  }

  protected static class HolderUnbinder<T extends OrderAddressViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the reference is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.ivAddress = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
    }
  }
}
