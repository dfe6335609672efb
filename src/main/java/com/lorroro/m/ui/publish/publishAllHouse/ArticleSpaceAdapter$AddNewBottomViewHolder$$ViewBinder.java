/*
 * Binds the add-new footer holder's one TextView and returns an unbinder that clears it again.
 * bind looks up R.id.tv_add_new in the source view through the Finder, which fails if the view is
 * missing, then casts it into tvAddNew. The unbinder from createUnbinder keeps the holder until
 * unbind nulls that field; a second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleSpaceAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    AddNewBottomViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.tv_add_new, "field 'tvAddNew'");
    target.tvAddNew = finder.castView(view, R.id.tv_add_new, "field 'tvAddNew'");

    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected AddNewBottomViewHolderUnbinder<T> createUnbinder(T target) {
    return new AddNewBottomViewHolderUnbinder<T>(target);
  }

  protected static class AddNewBottomViewHolderUnbinder<T extends ArticleSpaceAdapter.AddNewBottomViewHolder> implements Unbinder {
    private T target;

    protected AddNewBottomViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {

      target.tvAddNew = null;
    }
  }
}
