/*
 * Binds the three view fields of SubCategoryAdapter.ItemViewHolder to views found in its layout
 * and returns an unbinder that clears them again. bind looks up each view by id with
 * findRequiredView, casts it to the field's type and assigns it. The returned InnerUnbinder nulls
 * the same fields, and it may be used only once.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HhzRecyclerView;
import com.lorroro.m.widget.imageView.HhzImageView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SubCategoryAdapter$ItemViewHolder$$ViewBinder<T extends SubCategoryAdapter.ItemViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView takes a description naming the field, used in the error raised when the id is
   * absent from the layout.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.rv_category_sub, "field 'rvCategorySub'");
    target.rvCategorySub = finder.castView(view, R.id.rv_category_sub, "field 'rvCategorySub'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplifies unbinding fields in {@link #unbind} method for sub classes.
   */
  protected static class InnerUnbinder<T extends SubCategoryAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each binding can be released only
     * once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned, so the holder no longer points at the
     * views.
     */
    protected void unbind(T target) {
      target.ivBanner = null;
      target.rvCategorySub = null;
      target.tvTitle = null;
    }
  }
}
