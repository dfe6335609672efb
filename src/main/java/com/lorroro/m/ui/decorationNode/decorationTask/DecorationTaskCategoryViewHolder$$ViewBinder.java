/*
 * Binds the category name text and arrow image of an expandable-group holder by resource id, and
 * returns an unbinder that nulls both fields again. Binding must happen before the holder uses the
 * views. The unbinder works once only: after it drops its target, a second unbind call throws.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationTaskCategoryViewHolder$$ViewBinder<T extends DecorationTaskCategoryViewHolder> implements ViewBinder<T> {

  protected CategoryViewHolderUnbinder<T> createUnbinder(T target) {
    return new CategoryViewHolderUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CategoryViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Throws if either id is missing from the row layout; each view is cast to its field's type,
    // and the quoted field name is used in the error message.
    target.tvCategoryName = finder.castView(finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'"), R.id.tv_category_name, "field 'tvCategoryName'");
    target.ivArrow = finder.castView(finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    return unbinder;
  }

  protected static class CategoryViewHolderUnbinder<T extends DecorationTaskCategoryViewHolder> implements Unbinder {
    private T target;

    protected CategoryViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvCategoryName = null;
      target.ivArrow = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target was nulled by the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
