/*
 * Binds the fragment's view fields by looking up each required id in the source and casting the
 * view to the field's type, and sends debounced clicks on the right header text to the fragment's
 * onClick. bind returns an unbinder that holds the target and the one view that has a listener.
 * Calling unbind nulls every bound field and removes that listener. Unbinding works once only,
 * since a second call throws IllegalStateException.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class SmartMatchDesignerFragment$$ViewBinder<T extends SmartMatchDesignerFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable view can be stored on it during binding.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView then converts the view to the field's declared type.
    target.mRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.rv_recycler, "field 'mRecycleView'"), R.id.rv_recycler, "field 'mRecycleView'");
    target.mSwipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mLoadingView = finder.castView((View) finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'"), R.id.lv_loading, "field 'mLoadingView'");
    target.mVhIvBack = finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSmallTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'"), R.id.tv_small_title, "field 'mTvSmallTitle'");
    target.mLlAggreagtion = finder.castView((View) finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
    target.mVhIvNote = finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
    target.mVhIvRight = finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
    View view;
    // Looked up into a local because the same view feeds the field, the unbinder and the click
    // listener.
    view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight' and method 'onClick'");
    target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
    // Stored so unbindFields can detach the listener later; only this view gets a listener in
    // bind.
    unbinder.boundView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVhIvShare = finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
    target.mViewHead = finder.castView((View) finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends SmartMatchDesignerFragment> implements Unbinder {
    /**
     * Set back to null after unbinding, and that null marks the bindings as already cleared.
     */
    private T target;

    View boundView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields a later bind may have
      // set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRecycleView = null;
      target.mSwipeRefresh = null;
      target.mLoadingView = null;
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mTvTitle = null;
      target.mTvSmallTitle = null;
      target.mLlAggreagtion = null;
      target.mVhIvNote = null;
      target.mVhIvRight = null;
      // boundView was assigned in bind, so it is non-null whenever unbind reaches here.
      boundView.setOnClickListener(null);
      target.mVhTvRight = null;
      target.mVhIvShare = null;
      target.mViewHead = null;
    }
  }
}
