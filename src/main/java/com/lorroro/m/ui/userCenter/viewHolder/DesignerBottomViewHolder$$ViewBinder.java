/*
 * Binds the two TextView fields of a DesignerBottomViewHolder, normalTime and tvChange, by id
 * through a ButterKnife Finder. It returns an unbinder that sets them back to null. The unbinder
 * keeps the target until unbind runs, and a second unbind throws because the first clears the
 * target reference.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerBottomViewHolder$$ViewBinder<T extends DesignerBottomViewHolder> implements ViewBinder<T> {
  protected DesignerBottomUnbinder<T> createUnbinder(T target) {
    return new DesignerBottomUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DesignerBottomUnbinder unbinder = createUnbinder(target);
    // A missing view, or one of the wrong type, makes the finder fail with this field description
    // before tvChange is bound.
    target.normalTime = (TextView)finder.castView(finder.findRequiredView(source, 2131363797, "field 'normalTime'"), 2131363797, "field 'normalTime'");
    target.tvChange = (TextView)finder.castView(finder.findRequiredView(source, 2131364795, "field 'tvChange'"), 2131364795, "field 'tvChange'");
    return unbinder;
  }

  protected static class DesignerBottomUnbinder<T extends DesignerBottomViewHolder> implements Unbinder {
    private T target;

    protected DesignerBottomUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.normalTime = null;
      target.tvChange = null;
    }
  }
}
