/*
 * Binds and releases the two TextViews of the result list's head row for
 * TagSearchResultAdapter.HeadViewHolder. bind fills mTv1 and mTv2 from the tv_1 and tv_2 ids and
 * returns an InnerUnbinder that later nulls them.
 */
package com.lorroro.m.ui.acitivty.taglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

// Generated code from Butter Knife. Do not modify!
public class TagSearchResultAdapter$HeadViewHolder$$ViewBinder<T extends TagSearchResultAdapter.HeadViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from the inflated
   * view, so both ids must exist there.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TagSearchResultAdapter$HeadViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    return unbinder;
  }

  protected TagSearchResultAdapter$HeadViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new TagSearchResultAdapter$HeadViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchResultAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTv1 = null;
      target.mTv2 = null;
    }
  }
}
