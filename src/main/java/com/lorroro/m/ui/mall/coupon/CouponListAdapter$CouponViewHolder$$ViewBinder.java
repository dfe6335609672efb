/*
 * Connects the fourteen view fields of a coupon row's CouponViewHolder to the views in its layout,
 * and clears them again. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. It then returns an unbinder that holds that target.
 * unbind nulls the same fields and drops the target, so each unbinder can be used only once.
 */
package com.lorroro.m.ui.mall.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CouponListAdapter$CouponViewHolder$$ViewBinder<T extends CouponListAdapter.CouponViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so it always refers to the same target whose fields are
    // filled below.
    CouponListAdapter$CouponViewHolder$$ViewBinder.CouponViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: a required lookup, then a cast to the field's declared type. The
    // quoted text names the field in the error raised when the view is absent or of the wrong
    // type.
    view = finder.findRequiredView(source, 2131362227, "field 'mCouponValueTv'");
    target.mCouponValueTv = finder.castView(view, 2131362227, "field 'mCouponValueTv'");
    view = finder.findRequiredView(source, 2131362223, "field 'mCouponTitleTv'");
    target.mCouponTitleTv = finder.castView(view, 2131362223, "field 'mCouponTitleTv'");
    view = finder.findRequiredView(source, 2131362226, "field 'mCouponValidityTimeTv'");
    target.mCouponValidityTimeTv = finder.castView(view, 2131362226, "field 'mCouponValidityTimeTv'");
    view = finder.findRequiredView(source, 2131362214, "field 'mCouponExpiringTv'");
    target.mCouponExpiringTv = finder.castView(view, 2131362214, "field 'mCouponExpiringTv'");
    view = finder.findRequiredView(source, 2131362218, "field 'mCouponSelectCb'");
    target.mCouponSelectCb = finder.castView(view, 2131362218, "field 'mCouponSelectCb'");
    view = finder.findRequiredView(source, 2131362219, "field 'mCouponStateIv'");
    target.mCouponStateIv = finder.castView(view, 2131362219, "field 'mCouponStateIv'");
    view = finder.findRequiredView(source, 2131362225, "field 'mCouponUpRl'");
    target.mCouponUpRl = finder.castView(view, 2131362225, "field 'mCouponUpRl'");
    view = finder.findRequiredView(source, 2131362217, "field 'mCouponRemarkTv'");
    target.mCouponRemarkTv = finder.castView(view, 2131362217, "field 'mCouponRemarkTv'");
    view = finder.findRequiredView(source, 2131362216, "field 'mCouponMoreRemarkIv'");
    target.mCouponMoreRemarkIv = finder.castView(view, 2131362216, "field 'mCouponMoreRemarkIv'");
    view = finder.findRequiredView(source, 2131362213, "field 'mCouponDownLl'");
    target.mCouponDownLl = finder.castView(view, 2131362213, "field 'mCouponDownLl'");
    view = finder.findRequiredView(source, 2131362212, "field 'mCouponDotView'");
    target.mCouponDotView = finder.castView(view, 2131362212, "field 'mCouponDotView'");
    view = finder.findRequiredView(source, 2131365814, "field 'mUseScopeTv'");
    target.mUseScopeTv = finder.castView(view, 2131365814, "field 'mUseScopeTv'");
    view = finder.findRequiredView(source, 2131362224, "field 'mCouponTypeTv'");
    target.mCouponTypeTv = finder.castView(view, 2131362224, "field 'mCouponTypeTv'");
    view = finder.findRequiredView(source, 2131365766, "field 'mTvToUse'");
    target.mTvToUse = finder.castView(view, 2131365766, "field 'mTvToUse'");
    return unbinder;
  }

  /**
   * This is kept as a separate protected method so a subclass can return its own unbinder, for
   * example one with a longer releaseViews.
   */
  protected CouponViewHolderUnbinder<T> createUnbinder(T target) {
    return new CouponViewHolderUnbinder<T>(target);
  }

  protected static class CouponViewHolderUnbinder<T extends CouponListAdapter.CouponViewHolder> implements Unbinder {
    /**
     * This is null once unbind has run, and that is how a repeated call is detected.
     */
    private T target;

    protected CouponViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here rather than nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * This must null exactly the fields that bind assigned, so that the holder keeps no references
     * to the row's views.
     */
    protected void releaseViews(T target) {
      target.mCouponValueTv = null;
      target.mCouponTitleTv = null;
      target.mCouponValidityTimeTv = null;
      target.mCouponExpiringTv = null;
      target.mCouponSelectCb = null;
      target.mCouponStateIv = null;
      target.mCouponUpRl = null;
      target.mCouponRemarkTv = null;
      target.mCouponMoreRemarkIv = null;
      target.mCouponDownLl = null;
      target.mCouponDotView = null;
      target.mUseScopeTv = null;
      target.mCouponTypeTv = null;
      target.mTvToUse = null;
    }
  }
}
