/*
 * Puts the three views of PersonalFeedFragment's layout into its fields and returns an unbinder
 * that clears them. bind creates the unbinder first. It then looks up each view by id in source
 * and casts it to the field's type. The description string names the field when a required view is
 * missing or has the wrong type.
 */
package com.lorroro.m.ui.userCenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class PersonalFeedFragment$$ViewBinder<T extends PersonalFeedFragment> implements ViewBinder<T> {
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.rvFeeds = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'"), R.id.rvFeeds, "field 'rvFeeds'");
    target.loadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
    return unbinder;
  }

  protected static class FragmentUnbinder<T extends PersonalFeedFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned, so the fragment holds no views after its
     * layout is gone.
     */
    protected void unbind(T target) {
      target.rvFeeds = null;
      target.loadingView = null;
      target.swipeRefresh = null;
    }
  }
}
