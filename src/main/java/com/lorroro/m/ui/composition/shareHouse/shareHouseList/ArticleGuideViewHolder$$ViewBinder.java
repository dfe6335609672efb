/*
 * Binds the RecyclerView field of an ArticleGuideViewHolder and returns an Unbinder for it. bind
 * finds the required view by id, casts it to RecyclerView and assigns it; the quoted field name
 * goes into ButterKnife's error if that view is missing or mistyped. unbind clears the field once
 * and throws on any later call, because the stored target is then null.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleGuideViewHolder$$ViewBinder<T extends ArticleGuideViewHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363350, "field \'list\'"), 2131363350, "field \'list\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ArticleGuideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    protected void clearViews(T target) {
      target.list = null;
    }
  }
}
