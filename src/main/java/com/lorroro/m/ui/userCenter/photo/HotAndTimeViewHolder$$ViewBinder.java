/*
 * Looks up the hot and time views of a HotAndTimeViewHolder by their resource ids and assigns them
 * to its fields. It returns an unbinder that later nulls those same fields. bind creates the
 * unbinder first and then resolves each required view, and findRequiredView throws when a view is
 * absent.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HotAndTimeViewHolder$$ViewBinder<T extends HotAndTimeViewHolder> implements ViewBinder<T> {
  protected HotAndTimeViewHolderUnbinder<T> createUnbinder(T target){
    return new HotAndTimeViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    HotAndTimeViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.hotView, "field 'hotView'");
    target.hotView = finder.castView(view, R.id.hotView, "field 'hotView'");
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.timeView, "field 'timeView'");
    return unbinder;
  }

  protected static class HotAndTimeViewHolderUnbinder<T extends HotAndTimeViewHolder>
      implements Unbinder {
    private T target;

    protected HotAndTimeViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.hotView = null;
      target.timeView = null;
    }

    @Override public final void unbind() {
      // unbind may run only once: after the first call the target is null, so a second call throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
