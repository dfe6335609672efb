/*
 * Looks up each view the fragment needs by resource id, casts it to the field's type and stores it
 * on the fragment, and routes the floating button's clicks to the fragment's onClick through a
 * debouncing listener. bind returns an unbinder that remembers the target and the button view.
 * Calling its unbind once nulls every bound field and detaches the click listener; a second call
 * throws.
 */
package com.lorroro.m.ui.acitivty.taglist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

public class TagSearchResultFragment$$ViewBinder<T extends TagSearchResultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the button view can be stored on it during
    // binding and have its listener removed at unbind time.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error if the id is missing from the inflated layout, and the
    // quoted description names the field in that error message.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'");
    target.mTvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'mTvSmallTitle'");
    view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    target.mLlAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'");
    target.mVhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'mVhIvNote'");
    view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
    target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
    target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'");
    target.mVhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'mVhIvShare'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
    target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    // The floating button is the only view here that also gets a listener, so its description
    // names the method too, and the raw view is kept on the unbinder.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    unbinder.fabView = view;
    // The debouncing listener keeps several rapid taps from calling onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TagSearchResultFragment> implements Unbinder {
    private T target;

    /**
     * Kept apart from target.mFab because that field is nulled during unbind, while the listener
     * still has to be removed from the view itself.
     */
    View fabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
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
      target.mSwipeRefresh = null;
      // The listener is removed before the field is nulled, so the anonymous listener, which holds
      // the fragment, no longer hangs off a view that may outlive it.
      fabView.setOnClickListener(null);
      target.mFab = null;
      target.mLoadingView = null;
      target.mRecycleView = null;
    }
  }
}
