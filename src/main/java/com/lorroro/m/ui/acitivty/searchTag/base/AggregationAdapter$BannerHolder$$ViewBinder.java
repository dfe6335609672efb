/*
 * Binds a BannerHolder's banner field to the banner view found in its source and returns an
 * unbinder that nulls the field once.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class AggregationAdapter$BannerHolder$$ViewBinder<T extends AggregationAdapter.BannerHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    // castView casts the found view to the field's declared type, here SimpleDraweeView, and names
    // the field if that fails.
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AggregationAdapter.BannerHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbinding makes the null check above reject any repeated call.
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
    }
  }
}
