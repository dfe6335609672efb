/*
 * Connects the four view fields of a UserPhotoViewHolder to views found by numeric id in the
 * source. It returns an Unbinder that nulls those same four fields, once only.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class UserPhotoViewHolder$$ViewBinder<T extends UserPhotoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder is made first, but a failing lookup throws before it is returned.
    UserPhotoUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitlePhoto = (TextView) finder.castView(finder.findRequiredView(source, 2131365933, "field 'mTvTitlePhoto'"), 2131365933, "field 'mTvTitlePhoto'");
    target.mPhotoRecycleView = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, 2131363907, "field 'mPhotoRecycleView'"), 2131363907, "field 'mPhotoRecycleView'");
    target.mTvShowAll = (TextView) finder.castView(finder.findRequiredView(source, 2131365888, "field 'mTvShowAll'"), 2131365888, "field 'mTvShowAll'");
    // linePhoto is a plain View, so only the lookup is needed and no cast.
    target.linePhoto = finder.findRequiredView(source, 2131363410, "field 'linePhoto'");
    return unbinder;
  }

  protected UserPhotoUnbinder<T> createUnbinder(T target) {
    return new UserPhotoUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class UserPhotoUnbinder<T extends UserPhotoViewHolder> implements Unbinder {
    private T target;

    protected UserPhotoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * The fields cleared here must match the four that bind assigns.
     */
    protected void releaseViews(T target) {
      target.mTvTitlePhoto = null;
      target.mPhotoRecycleView = null;
      target.mTvShowAll = null;
      target.linePhoto = null;
    }
  }
}
