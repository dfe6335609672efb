/*
 * Fills a TitelViewHolder's single title field by looking up the required view in source through
 * the Finder and casting it to TextView, and the returned unbinder later nulls that field.
 */
package com.lorroro.m.ui.publish.atList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AtListAdapter$TitelViewHolder$$ViewBinder<T extends AtListAdapter.TitelViewHolder> implements ViewBinder<T> {

  protected TitelViewHolderUnbinder<T> createUnbinder(T target) {
    return new TitelViewHolderUnbinder<T>(target);
  }

  /**
   * No listener is attached here, so the unbinder needs no stored views.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TitelViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mTtitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364214, "field 'mTtitle'"), 2131364214, "field 'mTtitle'");
    return unbinder;
  }

  protected static class TitelViewHolderUnbinder<T extends AtListAdapter.TitelViewHolder> implements Unbinder {
    private T target;

    protected TitelViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.mTtitle = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is cleared only after releaseViews, so a repeated unbind throws here rather than
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
