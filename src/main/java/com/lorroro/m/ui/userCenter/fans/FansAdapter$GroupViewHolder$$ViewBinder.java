/*
 * Looks up the group title text view by id in the given source and stores it on the view holder.
 * The returned unbinder clears that field once and throws IllegalStateException on any later
 * unbind, because it nulls its own target reference after the first release.
 */
package com.lorroro.m.ui.userCenter.fans;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class FansAdapter$GroupViewHolder$$ViewBinder<T extends FansAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    GroupViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvGroupName = finder.castView(finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'"), R.id.tv_group_name, "field 'tvGroupName'");
    return unbinder;
  }

  protected GroupViewHolderUnbinder<T> createUnbinder(T target) {
    return new GroupViewHolderUnbinder<>(target);
  }

  protected static class GroupViewHolderUnbinder<T extends FansAdapter.GroupViewHolder> implements Unbinder {
    private T target;

    protected GroupViewHolderUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      target.tvGroupName = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Null here means an earlier unbind already released the view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
