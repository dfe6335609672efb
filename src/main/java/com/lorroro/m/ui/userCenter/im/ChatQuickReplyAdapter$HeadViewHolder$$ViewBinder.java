/*
 * Does for ChatQuickReplyAdapter.HeadViewHolder what the content binder does: it fills tvTitle
 * from the source by id and returns an unbinder that nulls the field once, throwing if asked
 * again.
 */
package com.lorroro.m.ui.userCenter.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChatQuickReplyAdapter$HeadViewHolder$$ViewBinder<T extends ChatQuickReplyAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HeadViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a header layout without this id fails at bind time instead of at
    // first use of tvTitle.
    view = finder.findRequiredView(source, 2131365064, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131365064, "field 'tvTitle'");
    return unbinder;
  }

  protected HeadViewHolderUnbinder<T> createUnbinder(T target) {
    return new HeadViewHolderUnbinder<T>(target);
  }

  protected static class HeadViewHolderUnbinder<T extends ChatQuickReplyAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected HeadViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvTitle = null;
    }
  }
}
