/*
 * Looks up six views of a coupon filter row by resource id and stores them in the holder's fields,
 * then returns an unbinder that can later null those same six fields. bind is called once per row
 * view, and the unbinder it returns is the only thing that holds the target afterwards.
 */
package com.lorroro.m.ui.mall.goodsList.couponGoodsList;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

public class CouponFilterAdapter$FilterViewHolder$$ViewBinder<T extends CouponFilterAdapter.FilterViewHolder> implements ViewBinder<T> {


    /**
     * Each view is found with findRequiredView and then cast to its field type, so a missing view
     * or a view of the wrong class makes bind throw instead of leaving a field null.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) { 
      // The unbinder is made before any lookup but only returned at the end, so if a lookup
      // throws, the caller never receives it.
      CouponFilterViewHolderUnbinder<T> unbinder = createUnbinder(target);
      target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365757, "field 'tvTitle'"), 2131365757, "field 'tvTitle'");
      target.tvSelect = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365713, "field 'tvSelect'"), 2131365713, "field 'tvSelect'");
      target.flFilter = (Flow2Layout) finder.castView((View) finder.findRequiredView(source, 2131362543, "field 'flFilter'"), 2131362543, "field 'flFilter'");
      target.etMin = (EditText) finder.castView((View) finder.findRequiredView(source, 2131362395, "field 'etMin'"), 2131362395, "field 'etMin'");
      target.etMax = (EditText) finder.castView((View) finder.findRequiredView(source, 2131362394, "field 'etMax'"), 2131362394, "field 'etMax'");
      target.llPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363632, "field 'llPrice'"), 2131363632, "field 'llPrice'");
      return unbinder; }

    protected CouponFilterViewHolderUnbinder<T> createUnbinder(T target) { 
      return new CouponFilterViewHolderUnbinder<>(target); }

    /**
     * Holds the bound holder until unbind, so the fields can be cleared later; releaseFields must
     * null the same six fields that bind assigns.
     */
    protected static class CouponFilterViewHolderUnbinder<T extends CouponFilterAdapter.FilterViewHolder> implements Unbinder {
      private T target;

      protected CouponFilterViewHolderUnbinder(T target) {
        this.target = target;
      }

      @Override
      public final void unbind() {
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        releaseFields(target);
        this.target = null;
      }

      protected void releaseFields(T target) {
        target.tvTitle = null;
        target.tvSelect = null;
        target.flFilter = null;
        target.etMin = null;
        target.etMax = null;
        target.llPrice = null;
      }
    }
  }
