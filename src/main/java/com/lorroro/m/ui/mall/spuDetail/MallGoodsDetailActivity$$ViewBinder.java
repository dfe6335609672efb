/*
 * Binds the flContent FrameLayout of a MallGoodsDetailActivity and returns an ActivityUnbinder
 * that nulls that field again; ButterKnife.bind(this) in the activity's onCreate runs it.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallGoodsDetailActivity$$ViewBinder<T extends MallGoodsDetailActivity> implements ViewBinder<T> {
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> viewBinding = createUnbinder(target);
    // findRequiredView fails when flContent is not in the layout, naming the field in its message.
    target.flContent = finder.castView(finder.findRequiredView(source, 2131362539, "field 'flContent'"), 2131362539, "field 'flContent'");
    return viewBinding;
  }

  protected static class ActivityUnbinder<T extends MallGoodsDetailActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.flContent = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
