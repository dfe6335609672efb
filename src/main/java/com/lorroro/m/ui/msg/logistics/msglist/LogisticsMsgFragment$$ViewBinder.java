/*
 * Looks up the fourteen layout views of LogisticsMsgFragment in a given source and stores each
 * into the matching fragment field, then returns an Unbinder that later sets those same fields to
 * null. bind fetches each view by resource id as required and casts it to the field's type, so a
 * missing id or a view of the wrong type fails the whole bind with a message naming the field. The
 * returned FragmentUnbinder holds the fragment until unbind is called once; a second call throws.
 */
package com.lorroro.m.ui.msg.logistics.msglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class LogisticsMsgFragment$$ViewBinder<T extends LogisticsMsgFragment> implements ViewBinder<T> {

  /**
   * Protected factory, so a subclass of this binder can supply an unbinder that also clears extra
   * fields by overriding unbindFields.
   */
  protected FragmentUnbinder<T> createUnbinder(T fragment) {
    return new FragmentUnbinder<>(fragment);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps a reference to the target, but it is returned only
    // after every field below is set, so a failed lookup leaves the caller with no unbinder.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Every line follows one pattern: findRequiredView looks up the id in source and fails with
    // the quoted field text when it is absent, then castView checks the type and reports the same
    // field on a mismatch.
    target.mRecycleView = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
    target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"), R.id.loading_view, "field 'mLoadingView'");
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
    target.mBtnFloat = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat'"), R.id.btn_float, "field 'mBtnFloat'");
    return unbinder;
  }

  /**
   * Keeps the target until unbind runs; unbindFields clears exactly the fields set in bind, so a
   * field added to one must be added to the other.
   */
  protected static class FragmentUnbinder<T extends LogisticsMsgFragment> implements Unbinder {

    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the fields drops the fragment's references to the bound views.
     */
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
      target.mVhTvRight = null;
      target.mVhIvShare = null;
      target.mViewHead = null;
      target.mBtnFloat = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Clearing the reference is what makes the check above trip on a second call, and it lets
      // the binder stop holding the fragment.
      this.target = null;
    }
  }
}
