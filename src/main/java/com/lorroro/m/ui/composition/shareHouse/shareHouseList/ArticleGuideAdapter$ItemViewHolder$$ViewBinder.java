/*
 * Binds the two views of an ArticleGuideAdapter.ItemViewHolder from a source view and returns an
 * Unbinder that later clears them. bind finds each required view by id, casts it to the field's
 * type and assigns it. The quoted field name is what ButterKnife reports if a view is missing or
 * has the wrong type. InnerUnbinder keeps the holder only until unbind nulls both fields.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleGuideAdapter$ItemViewHolder$$ViewBinder<T extends ArticleGuideAdapter.ItemViewHolder> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.picView = (HhzImageView) finder.castView((View) finder.findRequiredView(source, 2131363800, "field \'picView\'"), 2131363800, "field \'picView\'");
    target.llLanternBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363456, "field \'llLanternBg\'"), 2131363456, "field \'llLanternBg\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends ArticleGuideAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing nulls target, so a second unbind lands here and throws; each Unbinder works only
      // once.
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.target);
        this.target = null;
      }
    }

    protected void clearViews(T target) {
      target.picView = null;
      target.llLanternBg = null;
    }
  }
}
