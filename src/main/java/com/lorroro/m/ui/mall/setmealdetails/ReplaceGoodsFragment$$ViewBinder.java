/*
 * Binds a ReplaceGoodsFragment's view fields to views found by id in a layout source, and sends
 * clicks on the confirm view to the fragment's onClick through a debouncing listener. bind looks
 * up each required view, casts it to the field's type, and returns a FragmentUnbinder made by
 * createUnbinder. That unbinder holds the target and the confirm view. Calling unbind on it later
 * nulls every bound field and detaches the click listener, and it may be called only once per
 * bind.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class ReplaceGoodsFragment$$ViewBinder<T extends ReplaceGoodsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record the confirm view further down;
    // createUnbinder is a protected hook that a subclass can override to return its own unbinder.
    ReplaceGoodsFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not the field's type; the quoted text names the field in either error message.
    target.mVhIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSmallTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'"), R.id.tv_small_title, "field 'mTvSmallTitle'");
    target.mLlAggreagtion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    target.mVhIvNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
    target.mVhIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
    target.mVhTvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'"), R.id.vh_tv_right, "field 'mVhTvRight'");
    target.mVhIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
    target.mViewHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
    target.mRecycleView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
    View view;
    // The confirm view is looked up once and serves both the field and the click binding, so the
    // message names both.
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // Recorded so clearFields can remove the listener later; the anonymous listener holds target,
    // so leaving it attached would keep the fragment reachable after unbind.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected ReplaceGoodsFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new ReplaceGoodsFragment$$ViewBinder.FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ReplaceGoodsFragment> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private T target;

    View clickView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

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
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      clickView.setOnClickListener(null);
      target.tvConfirm = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
