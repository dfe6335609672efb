/*
 * Binds a view holder's add icon and title fields to views looked up by id in a source, and
 * returns an object that can later clear them. bind builds the unbinder through createUnbinder
 * before any lookup, then finds and casts each view into its field. unbind nulls the same two
 * fields and drops its held target, so it works only once per binding.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionAdapter$BottomIdeaBookViewHolder$$ViewBinder<T extends CollectionAdapter.BottomIdeaBookViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CollectionAdapter$BottomIdeaBookViewHolder$$ViewBinder.BottomIdeaBookViewHolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // If no view with this id exists in the source, the lookup throws, and the quoted string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return viewBinding;
  }

  protected CollectionAdapter$BottomIdeaBookViewHolder$$ViewBinder.BottomIdeaBookViewHolderUnbinder<T> createUnbinder(T target) {
    return new CollectionAdapter$BottomIdeaBookViewHolder$$ViewBinder.BottomIdeaBookViewHolderUnbinder<T>(target);
  }

  protected static class BottomIdeaBookViewHolderUnbinder<T extends CollectionAdapter.BottomIdeaBookViewHolder> implements Unbinder {
    private T target;

    protected BottomIdeaBookViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbindViews(target);

      // Dropping the reference is what makes a second unbind call hit the exception above.
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.ivAdd = null;
      target.tvTitle = null;
    }
  }
}
