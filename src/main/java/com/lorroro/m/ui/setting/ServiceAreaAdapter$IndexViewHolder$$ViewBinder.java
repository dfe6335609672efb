/*
 * Fills ServiceAreaAdapter.IndexViewHolder's single tvIndex field, the sticky index title text,
 * from the given source view. bind finds and casts the required view, failing if it is absent, and
 * the returned unbinder nulls the field again on its only allowed unbind call.
 */
package com.lorroro.m.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ServiceAreaAdapter$IndexViewHolder$$ViewBinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.IndexViewHolder> implements ViewBinder<T> {
  protected IndexViewHolderUnbinder<T> createUnbinder(T target) {
    return new IndexViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    IndexViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Both the lookup and the cast take the field description, so an error names tvIndex.
    target.tvIndex = finder.castView(finder.findRequiredView(source, R.id.tvIndex, "field 'tvIndex'"), R.id.tvIndex, "field 'tvIndex'");
    return unbinder;
  }

  protected static class IndexViewHolderUnbinder<T extends com.lorroro.m.ui.setting.ServiceAreaAdapter.IndexViewHolder> implements Unbinder {
    private T target;

    protected IndexViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void unbindViews(T target) {
      target.tvIndex = null;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
