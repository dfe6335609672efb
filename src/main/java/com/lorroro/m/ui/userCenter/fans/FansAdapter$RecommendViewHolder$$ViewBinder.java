/*
 * Sets the recommend text view on the view holder from the source by id. The returned unbinder
 * nulls that field on its first unbind and throws IllegalStateException afterwards, since it drops
 * its target reference once released.
 */
package com.lorroro.m.ui.userCenter.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FansAdapter$RecommendViewHolder$$ViewBinder<T extends FansAdapter.RecommendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    RecommendViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvRecommend = finder.castView(finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'"), R.id.tv_recommend, "field 'tvRecommend'");
    return unbinder;
  }

  protected RecommendViewHolderUnbinder<T> createUnbinder(T target) {
    return new RecommendViewHolderUnbinder<>(target);
  }

  protected static class RecommendViewHolderUnbinder<T extends FansAdapter.RecommendViewHolder> implements Unbinder {
    private T target;

    protected RecommendViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvRecommend = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind after the target was cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
