/*
 * Connects CashierPayWayViewHolder's three @BindView fields to views in the item layout and later
 * clears them. bind looks each id up with findRequiredView, casts the view to the field's type and
 * assigns the field. The returned InnerUnbinder keeps the holder, so unbind can null the same
 * three fields exactly once.
 */
package com.lorroro.m.ui.mall.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class CashierPayWayViewHolder$$ViewBinder<T extends CashierPayWayViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvPayway, "field 'tvPayway'");
    target.tvPayway = finder.castView(view, R.id.tvPayway, "field 'tvPayway'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");

    return unbinder;
  }

  /**
   * Overridable so a subclass can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CashierPayWayViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvPayway = null;
      target.ivSelected = null;
    }
  }
}
