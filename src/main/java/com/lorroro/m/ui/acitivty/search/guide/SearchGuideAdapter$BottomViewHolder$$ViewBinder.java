/*
 * Connects the footer holder's normalTime field to the view with that id and clears it again on
 * unbind. bind returns an unbinder that holds the target until its single allowed unbind call.
 */
package com.lorroro.m.ui.acitivty.search.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchGuideAdapter$BottomViewHolder$$ViewBinder<T extends SearchGuideAdapter.BottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
    target.normalTime = (TextView) finder.castView(view, R.id.normalTime, "field 'normalTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchGuideAdapter.BottomViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind lands here because the first call set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Dropping the view reference lets the holder outlive its layout without keeping the view.
      target.normalTime = null;
    }
  }
}
