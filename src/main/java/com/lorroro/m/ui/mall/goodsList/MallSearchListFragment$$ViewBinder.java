/*
 * Binds the three views of a MallSearchListFragment by finding each required view in the source
 * and casting it into the matching field. It then returns an unbinder that later sets those fields
 * back to null. Call bind before the fields are used. Unbind clears them once and throws on a
 * second call.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class MallSearchListFragment$$ViewBinder<T extends MallSearchListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the protected createUnbinder, so a
    // subclass can supply its own resetFields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131363673, "field 'recycleView'");
    target.recycleView = (HhzRecyclerView) finder.castView(view, 2131363673, "field 'recycleView'");
    view = finder.findRequiredView(source, 2131364191, "field 'swipeRefresh'");
    target.swipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, 2131364191, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, 2131363497, "field 'loadAnimationView'");
    target.loadAnimationView = (HHZLoadingView) finder.castView(view, 2131363497, "field 'loadAnimationView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends MallSearchListFragment> implements Unbinder {
    private T fragment;

    protected FragmentUnbinder(T target) {
      this.fragment = target;
    }

    /**
     * Only the three bound fields are cleared; the fragment itself is left untouched.
     */
    protected void resetFields(T fragment) {
      fragment.recycleView = null;
      fragment.swipeRefresh = null;
      fragment.loadAnimationView = null;
    }

    @Override
    public final void unbind() {
      T fragment = this.fragment;
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      resetFields(fragment);
      // Dropping the reference marks the bindings as cleared, which is what makes a second unbind
      // call throw.
      this.fragment = null;
    }
  }
}
