/*
 * Binds the tvTitle field of a ChatQuickReplyAdapter.ContentViewHolder to a view found by id in
 * the source. It returns an unbinder that clears the field again, and unbinding a second time
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.userCenter.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChatQuickReplyAdapter$ContentViewHolder$$ViewBinder<T extends ChatQuickReplyAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContentViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, if the source has no view with this id;
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, 2131365064, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131365064, "field 'tvTitle'");
    return unbinder;
  }

  protected ContentViewHolderUnbinder<T> createUnbinder(T target) {
    return new ContentViewHolderUnbinder<T>(target);
  }

  protected static class ContentViewHolderUnbinder<T extends ChatQuickReplyAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected ContentViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so this check turns a second unbind into an error
      // rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvTitle = null;
    }
  }
}
