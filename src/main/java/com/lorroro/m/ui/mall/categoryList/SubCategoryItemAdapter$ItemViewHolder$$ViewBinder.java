/*
 * Binds the two view fields of SubCategoryItemAdapter.ItemViewHolder to views in its layout and
 * returns an unbinder that clears them. bind finds each view by id, casts it to the field's type
 * and assigns it. The returned InnerUnbinder nulls both fields and refuses a second call.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SubCategoryItemAdapter$ItemViewHolder$$ViewBinder<T extends SubCategoryItemAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error naming the field when the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.ivCate, "field 'ivCate'");
    target.ivCate = finder.castView(view, R.id.ivCate, "field 'ivCate'");
    view = finder.findRequiredView(source, R.id.tvCate, "field 'tvCate'");
    target.tvCate = finder.castView(view, R.id.tvCate, "field 'tvCate'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can clear extra fields in its own unbind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies unbinding fields in {@link #unbind} method for sub classes.
   */
  protected static class InnerUnbinder<T extends SubCategoryItemAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind set.
     */
    protected void unbind(T target) {
      target.ivCate = null;
      target.tvCate = null;
    }
  }
}
