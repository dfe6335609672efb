/*
 * Binds three views of a user search-result row holder by resource id and returns an unbinder that
 * clears them again. bind looks up each required view in the source, casts it and assigns it to
 * the holder's field. unbind nulls the same three fields once, and it throws on any later call, so
 * each bind pairs with at most one unbind.
 */
package com.lorroro.m.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchDesginerMatchAdapter$SearchViewHolder$$ViewBinder<T extends SearchDesginerMatchAdapter.SearchViewHolder> implements ViewBinder<T> {
  /** Create the unbinder for the target passed in. Can be overridden to customize the unbinder. */
  protected DesginerViewHolderUnbinder<T> createUnbinder(T target) {
    // createUnbinder is called before any view lookup in bind, so an override receives a target
    // whose view fields are not yet assigned.
    return new DesginerViewHolderUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DesginerViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mIvUIcon = finder.castView(finder.findRequiredView(source, R.id.iv_u_icon, "field 'mIvUIcon'"), R.id.iv_u_icon, "field 'mIvUIcon'");
    target.mTvUName = finder.castView(finder.findRequiredView(source, R.id.tv_u_name, "field 'mTvUName'"), R.id.tv_u_name, "field 'mTvUName'");
    target.mIvLink = finder.castView(finder.findRequiredView(source, R.id.iv_link, "field 'mIvLink'"), R.id.iv_link, "field 'mIvLink'");
    return unbinder;
  }

  protected static class DesginerViewHolderUnbinder<T extends SearchDesginerMatchAdapter.SearchViewHolder> implements Unbinder {
    private T target;

    protected DesginerViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference is dropped right after release, and that null is what makes a second
      // unbind fail fast here instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /** Override to provide custom view release functionality like caches. */
    protected void releaseViews(T target) {
      target.mIvUIcon = null;
      target.mTvUName = null;
      target.mIvLink = null;
    }
  }
}
