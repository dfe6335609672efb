/*
 * Wires InjoyFragment's view fields and click handler to the inflated layout, then undoes that
 * wiring on request. bind looks up each required view by id in source, casts it to the field's
 * declared type and stores it on the target. For iv_one and btn_float it also records the view on
 * the returned InnerUnbinder and installs a listener that forwards clicks to target.onClick. The
 * unbinder later clears those two listeners and nulls every field bind set, so bind must run
 * before the fragment touches any field, and unbind may run at most once after it.
 */
package com.lorroro.m.ui.acitivty.injoy;

import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.lib.widget.textview.ExpandableTextView;
import com.lorroro.lib.widget.float_button.FloatingActionButton;

public class InjoyFragment$$ViewBinder<T extends InjoyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that views receiving listeners can be recorded on it as
    // they are found; createUnbinder is the hook a subclass can override to supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls finds a view that must exist in source and casts it to the field's type.
    // The quoted text only names the field in the error ButterKnife raises when the id is missing
    // or the type does not match, so a layout lacking any of these ids fails here instead of later
    // with a null field.
    view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
    target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'mIvThree'");
    target.mIvThree = finder.castView(view, R.id.iv_three, "field 'mIvThree'");
    view = finder.findRequiredView(source, R.id.iv_four, "field 'mIvFour'");
    target.mIvFour = finder.castView(view, R.id.iv_four, "field 'mIvFour'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'mIvOne' and method 'onClick'");
    target.mIvOne = finder.castView(view, R.id.iv_one, "field 'mIvOne'");
    // The unbinder keeps its own reference to this view so it can remove the listener from exactly
    // this view, independently of the target's field.
    unbinder.ivOneView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view to the fragment's single onClick so that method can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'mIvTwo'");
    target.mIvTwo = finder.castView(view, R.id.iv_two, "field 'mIvTwo'");
    view = finder.findRequiredView(source, R.id.rela_head, "field 'mRelaHead'");
    target.mRelaHead = finder.castView(view, R.id.rela_head, "field 'mRelaHead'");
    view = finder.findRequiredView(source, R.id.iv_cover_bg, "field 'mIvCoverBg'");
    target.mIvCoverBg = finder.castView(view, R.id.iv_cover_bg, "field 'mIvCoverBg'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.tv_collect_ing, "field 'mTvCollectIng'");
    target.mTvCollectIng = finder.castView(view, R.id.tv_collect_ing, "field 'mTvCollectIng'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_ingoy_descrip, "field 'mTvIngoyDescrip'");
    target.mTvIngoyDescrip = finder.castView(view, R.id.tv_ingoy_descrip, "field 'mTvIngoyDescrip'");
    view = finder.findRequiredView(source, R.id.lin_title, "field 'mLinTitle'");
    target.mLinTitle = finder.castView(view, R.id.lin_title, "field 'mLinTitle'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'mCoordinator'");
    target.mCoordinator = finder.castView(view, R.id.coordinator, "field 'mCoordinator'");
    // This follows the same pattern as iv_one: btn_float is both a bound field and a click source,
    // so its view is also recorded for listener removal.
    view = finder.findRequiredView(source, R.id.btn_float, "field 'mBtnFloat' and method 'onClick'");
    target.mBtnFloat = finder.castView(view, R.id.btn_float, "field 'mBtnFloat'");
    unbinder.btnFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_base, "field 'mRlBase'");
    target.mRlBase = finder.castView(view, R.id.rl_base, "field 'mRlBase'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind runs; setting it to null afterwards is how a second unbind
   * call is detected.
   */
  protected static class InnerUnbinder<T extends InjoyFragment> implements Unbinder {
    private T target;

    View ivOneView;

    View btnFloatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final so the null check and the clearing of target always run, while subclasses
     * extend the per-field work through unbind(T). Calling it a second time throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both click listeners so the views no longer call into the fragment, then nulls each
     * bound field; an override that skips super leaves these listeners and fields in place.
     */
    protected void unbind(T target) {
      target.mVhIvBack = null;
      target.mVhTvTitle = null;
      target.mIvThree = null;
      target.mIvFour = null;
      ivOneView.setOnClickListener(null);
      target.mIvOne = null;
      target.mIvTwo = null;
      target.mRelaHead = null;
      target.mIvCoverBg = null;
      target.mTvTag = null;
      target.mTvCollectIng = null;
      target.mTvTime = null;
      target.mTvIngoyDescrip = null;
      target.mLinTitle = null;
      target.mTabLayout = null;
      target.mAppbar = null;
      target.mViewPager = null;
      target.mCoordinator = null;
      btnFloatView.setOnClickListener(null);
      target.mBtnFloat = null;
      target.mRlBase = null;
    }
  }
}
