/*
 * Binds the publish ImageView and the draft TextView of a UserDraftViewHolder by id through a
 * ButterKnife Finder and returns an unbinder that nulls both fields. A missing or mistyped view
 * fails with the field description before later fields are set. The unbinder clears its target on
 * the first unbind, so a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserDraftViewHolder$$ViewBinder<T extends UserDraftViewHolder> implements ViewBinder<T> {
  protected UserDraftUnbinder<T> createUnbinder(T target) {
    return new UserDraftUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    UserDraftUnbinder unbinder = createUnbinder(target);
    target.ivPublish = (ImageView)finder.castView(finder.findRequiredView(source, 2131363194, "field 'ivPublish'"), 2131363194, "field 'ivPublish'");
    target.tvDraft = (TextView)finder.castView(finder.findRequiredView(source, 2131365582, "field 'tvDraft'"), 2131365582, "field 'tvDraft'");
    return unbinder;
  }

  protected static class UserDraftUnbinder<T extends UserDraftViewHolder> implements Unbinder {
    private T target;

    protected UserDraftUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.ivPublish = null;
      target.tvDraft = null;
    }
  }
}
