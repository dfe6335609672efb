/*
 * Finds MallGoodsActivityDescDialog's tvClose, rlTitle and tvDesc views through a Finder and
 * routes tvClose clicks to onViewClicked. bind returns a BindingUnbinder that keeps the clicked
 * view, so that unbind can detach its listener and null all three fields.
 */
package com.lorroro.m.ui.mall.spuDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MallGoodsActivityDescDialog$$ViewBinder<T extends MallGoodsActivityDescDialog> implements ViewBinder<T> {
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present, with the description naming the field and
    // method in its message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, 2131365460, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, 2131365460, "field 'tvClose'");
    // Kept so that clearFields can remove this click listener later.
    viewBinding.targetView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, 2131364140, "field 'rlTitle'"), 2131364140, "field 'rlTitle'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, 2131365500, "field 'tvDesc'"), 2131365500, "field 'tvDesc'");
    return viewBinding;
  }

  protected static class BindingUnbinder<T extends MallGoodsActivityDescDialog> implements Unbinder {
    private T target;

    View targetView;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    /**
     * The listener is removed from the stored view before the target's fields are nulled.
     */
    protected void clearFields(T target) {
      targetView.setOnClickListener(null);
      target.tvClose = null;
      target.rlTitle = null;
      target.tvDesc = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind may run only once per bind; a second call finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
