/*
 * Butter Knife binding for ArticleQAAdapter.AddNewBottomViewHolder. bind looks up the required
 * tv_add_new view in source, stores it in tvAddNew, and returns an unbinder that clears that field
 * again.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleQAAdapter$AddNewBottomViewHolder$$ViewBinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ArticleQAAdapter$AddNewBottomViewHolder$$ViewBinder.AddNewBottomViewHolderUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_add_new, "field 'tvAddNew'");
    target.tvAddNew = finder.castView(view, R.id.tv_add_new, "field 'tvAddNew'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can return an unbinder that clears more fields.
   */
  protected AddNewBottomViewHolderUnbinder<T> createUnbinder(T target) {
    return new AddNewBottomViewHolderUnbinder<>(target);
  }

  protected static class AddNewBottomViewHolderUnbinder<T extends ArticleQAAdapter.AddNewBottomViewHolder> implements Unbinder {
    private T target;

    protected AddNewBottomViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Runs only once: target is nulled after clearing, so a second call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvAddNew = null;
    }
  }
}
