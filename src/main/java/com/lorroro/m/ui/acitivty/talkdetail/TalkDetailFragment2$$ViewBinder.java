/*
 * Wires the views of the answer-list screen to the fields of a TalkDetailFragment2, and later
 * undoes that wiring. bind looks up each view by id, casts it to the field's type and stores it.
 * The more-options icon and the floating button also get debounced click listeners that forward to
 * the fragment's onClick, and their views are kept in the returned unbinder. Calling unbind on
 * that unbinder clears every field and both listeners, and it may be called only once.
 */
package com.lorroro.m.ui.acitivty.talkdetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

public class TalkDetailFragment2$$ViewBinder<T extends TalkDetailFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be stored on it as they are
    // bound; subclasses may supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup here is required, so a layout without one of these ids makes binding fail, and
    // the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.lin_bg, "field 'mLinBg'");
    target.mLinBg = finder.castView(view, R.id.lin_bg, "field 'mLinBg'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    // Kept so unbind can still reach this view after the fragment's field has been nulled.
    unbinder.ivMoreView = view;
    // The debouncing listener lets one click through per burst, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat' and method 'onClick'");
    target.mBtnFloat = finder.castView(view, R.id.btn_float, "field 'mBtnFloat'");
    unbinder.btnFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingView, "field 'mLoadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind runs; a null target afterwards marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends TalkDetailFragment2> implements Unbinder {
    private T target;

    View ivMoreView;

    View btnFloatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of working on a fragment that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLinBg = null;
      target.mIvBack = null;
      target.mTvTitle = null;
      // Listeners are removed through the views saved during bind, because the target's fields are
      // being nulled alongside them.
      ivMoreView.setOnClickListener(null);
      target.mIvMore = null;
      target.mTvName = null;
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      btnFloatView.setOnClickListener(null);
      target.mBtnFloat = null;
      target.mLoadingView = null;
    }
  }
}
