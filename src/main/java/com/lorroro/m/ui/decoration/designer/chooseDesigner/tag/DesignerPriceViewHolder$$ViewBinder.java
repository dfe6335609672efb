/*
 * Binds the name label and the nested RecyclerView of a DesignerPriceViewHolder from a source
 * view. It returns an Unbinder that nulls both fields again and throws if it is used a second
 * time.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.tag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DesignerPriceViewHolder$$ViewBinder<T extends DesignerPriceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    PriceUnbinder<T> unbinder = createUnbinder(target);
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365791, "field 'tvName'"), 2131365791, "field 'tvName'");
    // rlTag is cast to RecyclerView here, while the address holder binds the same numeric ID as a
    // RelativeLayout. The type therefore depends on which layout supplies the view.
    target.rlTag = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131364248, "field 'rlTag'"), 2131364248, "field 'rlTag'");
    return unbinder;
  }

  protected PriceUnbinder<T> createUnbinder(T target) {
    return new PriceUnbinder<T>(target);
  }

  protected static class PriceUnbinder<T extends DesignerPriceViewHolder> implements Unbinder {
    private T target;

    protected PriceUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.tvName = null;
      target.rlTag = null;
    }
  }
}
