/*
 * Binds the four view fields of a BrandGoodsViewHolder by looking each one up by id in a source
 * object through a ButterKnife Finder. It returns an unbinder that later sets the same four fields
 * back to null. bind must run before unbind, and the unbinder holds the target until its first
 * unbind call.
 */
package com.lorroro.m.ui.userCenter.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class BrandGoodsViewHolder$$ViewBinder<T extends BrandGoodsViewHolder> implements ViewBinder<T> {
  protected BrandGoodsUnbinder<T> createUnbinder(T target) {
    return new BrandGoodsUnbinder(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BrandGoodsUnbinder unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when no view has that id, and castView
    // checks the found view against the field's type. A layout missing any of these views
    // therefore stops binding at the first one it lacks.
    target.mTvTitlePhoto = (TextView)finder.castView(finder.findRequiredView(source, 2131365830, "field 'mTvTitlePhoto'"), 2131365830, "field 'mTvTitlePhoto'");
    target.mPhotoRecycleView = (HhzRecyclerView)finder.castView(finder.findRequiredView(source, 2131363844, "field 'mPhotoRecycleView'"), 2131363844, "field 'mPhotoRecycleView'");
    target.mTvShowAll = (TextView)finder.castView(finder.findRequiredView(source, 2131365789, "field 'mTvShowAll'"), 2131365789, "field 'mTvShowAll'");
    // linePhoto is a plain View, so no castView step is needed.
    target.linePhoto = (View)finder.findRequiredView(source, 2131363361, "field 'linePhoto'");
    return unbinder;
  }

  protected static class BrandGoodsUnbinder<T extends BrandGoodsViewHolder> implements Unbinder {
    private T target;

    protected BrandGoodsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one clears target below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(this.target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mTvTitlePhoto = null;
      target.mPhotoRecycleView = null;
      target.mTvShowAll = null;
      target.linePhoto = null;
    }
  }
}
