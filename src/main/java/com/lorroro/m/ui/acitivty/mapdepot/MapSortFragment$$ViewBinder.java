/*
 * Butter Knife binder for MapSortFragment. bind resolves the header, list, refresh layout, loading
 * view, back icon and title from the inflated view. It also wires the tv_icon view to the
 * fragment's onClick through a debouncing listener. The unbinder keeps that icon view, so unbind
 * can detach its listener after clearing the six fields.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;

public class MapSortFragment$$ViewBinder<T extends MapSortFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so the view passed as source must contain all seven ids; otherwise
   * findRequiredView throws.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead'");
    target.mRelaHead = finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_icon, "method 'onClick'");
    unbinder.tvIconView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a burst of taps on the icon calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MapSortFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener from the icon.
     */
    View tvIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: after the first call target is null, and a repeat call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRelaHead = null;
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      tvIconView.setOnClickListener(null);
    }
  }
}
