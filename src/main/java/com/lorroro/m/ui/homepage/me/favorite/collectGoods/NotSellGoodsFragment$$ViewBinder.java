/*
 * Connects NotSellGoodsFragment's annotated view fields to views found in a source by id, and
 * routes back-button clicks to the fragment's onClick. bind returns a FragmentUnbinder that holds
 * the fragment and the back view. Its unbind later detaches the listener and nulls every bound
 * field, and it can succeed only once. The fragment must be bound before it reads any of these
 * fields.
 */
package com.lorroro.m.ui.homepage.me.favorite.collectGoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class NotSellGoodsFragment$$ViewBinder<T extends NotSellGoodsFragment> implements ViewBinder<T> {
   /**
    * Each findRequiredView throws if the id is absent, and castView throws if the view has another
    * type. The quoted text names the field in the resulting error.
    */
   public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
        NotSellGoodsFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
        View vh_iv_back;
        vh_iv_back = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack' and method 'onClick'");
        target.mVhIvBack = (ImageView) finder.castView(vh_iv_back, R.id.vh_iv_back, "field 'mVhIvBack'");
        // The back view is also kept on the unbinder because clear nulls the fragment's field but
        // still has to remove this view's listener.
        unbinder.backView = vh_iv_back;
        // A debounced listener, so a quick double tap reaches target.onClick once rather than
        // finishing the activity twice.
        vh_iv_back.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick();
          }
        });
        target.mVhTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mRelaHead = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead'"), R.id.rela_head, "field 'mRelaHead'");
        target.mRvFeeds = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_feeds, "field 'mRvFeeds'"), R.id.rv_feeds, "field 'mRvFeeds'");
        target.mSwipeRefresh = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
  }

    /**
     * A protected factory, so a subclass can return its own unbinder that overrides clear.
     */
    protected NotSellGoodsFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new NotSellGoodsFragment$$ViewBinder.FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends NotSellGoodsFragment> implements Unbinder {
    private T target;

    View backView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind fails fast. The target reference is dropped only after clear has finished.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      this.target = null;
    }

    protected void clear(T target) {
      // Removing the listener first drops the anonymous listener's hold on the fragment, so the
      // back view no longer keeps it reachable.
      backView.setOnClickListener(null);
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mRelaHead = null;
      target.mRvFeeds = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
    }
  }
}
