/*
 * Looks up each of the fifteen views that OrderListFragment marks with @BindView in the given
 * source and stores it in the matching field. It then returns an Unbinder that later sets those
 * same fifteen fields back to null. bind must run before the fragment reads any of these fields,
 * and each bind allows exactly one unbind.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class OrderListFragment$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderlist.OrderListFragment> implements ViewBinder<T> {
  /**
   * Overridable hook so that a subclass binder can return an unbinder whose clearFields also
   * clears its own fields. bind always goes through this hook and never constructs
   * FragmentUnbinder directly.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps. findRequiredView fails with a message naming the quoted field if
    // the id is absent from the source. castView fails if the view is not of the field's declared
    // type. Either way, a layout mismatch surfaces at bind time rather than as a null later on.
    view = finder.findRequiredView(source, 2131365859, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, 2131365859, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, 2131365864, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, 2131365864, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, 2131365324, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131365324, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131365726, "field 'mTvSmallTitle'");
    target.mTvSmallTitle = finder.castView(view, 2131365726, "field 'mTvSmallTitle'");
    view = finder.findRequiredView(source, 2131363562, "field 'mLlAggreagtion'");
    target.mLlAggreagtion = finder.castView(view, 2131363562, "field 'mLlAggreagtion'");
    view = finder.findRequiredView(source, 2131365860, "field 'mVhIvNote'");
    target.mVhIvNote = finder.castView(view, 2131365860, "field 'mVhIvNote'");
    view = finder.findRequiredView(source, 2131365861, "field 'mVhIvRight'");
    target.mVhIvRight = finder.castView(view, 2131365861, "field 'mVhIvRight'");
    view = finder.findRequiredView(source, 2131365863, "field 'mVhTvRight'");
    target.mVhTvRight = finder.castView(view, 2131365863, "field 'mVhTvRight'");
    view = finder.findRequiredView(source, 2131365862, "field 'mVhIvShare'");
    target.mVhIvShare = finder.castView(view, 2131365862, "field 'mVhIvShare'");
    view = finder.findRequiredView(source, 2131365922, "field 'mViewHead'");
    target.mViewHead = finder.castView(view, 2131365922, "field 'mViewHead'");
    view = finder.findRequiredView(source, 2131364422, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131364422, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131363863, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, 2131363863, "field 'mRecycleView'");
    view = finder.findRequiredView(source, 2131364414, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, 2131364414, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, 2131363680, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131363680, "field 'mLoadingView'");
    view = finder.findRequiredView(source, 2131362207, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, 2131362207, "field 'mCoordinator'");
    // The caller keeps this to undo the assignments when the fragment's views go away.
    return unbinder;
  }

  /**
   * Holds the bound fragment until unbind; a null target also marks that clearing has already
   * happened.
   */
  protected static class FragmentUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderlist.OrderListFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference means this unbinder no longer keeps the fragment reachable.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mTvTitle = null;
      target.mTvSmallTitle = null;
      target.mLlAggreagtion = null;
      target.mVhIvNote = null;
      target.mVhIvRight = null;
      target.mVhTvRight = null;
      target.mVhIvShare = null;
      target.mViewHead = null;
      target.mTabLayout = null;
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.mCoordinator = null;
    }
  }
}
