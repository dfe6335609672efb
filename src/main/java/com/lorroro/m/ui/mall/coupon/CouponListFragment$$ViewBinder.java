/*
 * Wires the views of a CouponListFragment layout into the fragment's fields and routes their
 * clicks back to it, in Butter Knife's binding form. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. The two clickable views are
 * also kept on the returned unbinder so their listeners can be detached later. unbind clears those
 * fields and listeners once, then drops its hold on the fragment.
 */
package com.lorroro.m.ui.mall.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class CouponListFragment$$ViewBinder<T extends CouponListFragment> implements ViewBinder<T> {
  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder; bind records the
   * click views on whichever one is returned.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mList = finder.castView(finder.findRequiredView(source, R.id.rv_coupon, "field 'mList'"), R.id.rv_coupon, "field 'mList'");
    target.mHHZLoadingView = finder.castView(finder.findRequiredView(source, R.id.hhz_loading_view, "field 'mHHZLoadingView'"), R.id.hhz_loading_view, "field 'mHHZLoadingView'");
    View view;
    // The description names both the field and the click method, so a missing view reports
    // everything that needed it; the one View is reused for the cast, the unbinder slot and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_nonuse_coupon, "field 'mNonuseCouponTv' and method 'onClick'");
    target.mNonuseCouponTv = finder.castView(view, R.id.tv_nonuse_coupon, "field 'mNonuseCouponTv'");
    unbinder.nonuseCouponView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then forwards to the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mExchangeCouponLl = finder.castView(finder.findRequiredView(source, R.id.ll_exchange_coupon, "field 'mExchangeCouponLl'"), R.id.ll_exchange_coupon, "field 'mExchangeCouponLl'");
    target.mExchangeCodeEt = finder.castView(finder.findRequiredView(source, R.id.et_exchange_code, "field 'mExchangeCodeEt'"), R.id.et_exchange_code, "field 'mExchangeCodeEt'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mExchangeTv' and method 'onClick'");
    target.mExchangeTv = finder.castView(view, R.id.tv_exchange, "field 'mExchangeTv'");
    unbinder.exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mCouponTipsLl = finder.castView(finder.findRequiredView(source, R.id.rl_coupon_tips, "field 'mCouponTipsLl'"), R.id.rl_coupon_tips, "field 'mCouponTipsLl'");
    return unbinder;
  }

  protected static class FragmentUnbinder<T extends CouponListFragment> implements Unbinder {
    private T target;

    /**
     * Kept so unbindFields can remove the click listeners from these two views.
     */
    View nonuseCouponView;
    View exchangeView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.mList = null;
      target.mHHZLoadingView = null;
      // The listener is removed before its field is cleared, so the view no longer calls back into
      // a fragment that has released it.
      nonuseCouponView.setOnClickListener(null);
      target.mNonuseCouponTv = null;
      target.mExchangeCouponLl = null;
      target.mExchangeCodeEt = null;
      exchangeView.setOnClickListener(null);
      target.mExchangeTv = null;
      target.mCouponTipsLl = null;
    }
  }
}
