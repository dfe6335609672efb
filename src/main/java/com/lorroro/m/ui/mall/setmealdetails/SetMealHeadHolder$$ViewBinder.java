/*
 * Binds a SetMealHeadHolder's title text, tag flow layout and rule image by id, and returns an
 * unbinder that nulls those three fields exactly once. A missing id fails through
 * findRequiredView, and each view is cast to its field's type before it is assigned.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.flowlayout.FlowLayout;

public class SetMealHeadHolder$$ViewBinder<T extends SetMealHeadHolder> implements ViewBinder<T> {
  protected SetMealHeadUnbinder<T> createUnbinder(T target) {
    return new SetMealHeadUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when bind returns
    // it.
    SetMealHeadUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mFlowLayout = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'"), R.id.flow_layout, "field 'mFlowLayout'");
    target.mIvRule = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rule, "field 'mIvRule'"), R.id.iv_rule, "field 'mIvRule'");
    return unbinder;
  }

  protected static class SetMealHeadUnbinder<T extends SetMealHeadHolder> implements Unbinder {
    private T target;

    protected SetMealHeadUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears exactly the three fields that bind assigns; any field added to bind needs a matching
     * line here.
     */
    protected void releaseFields(T target) {
      target.mTvTitle = null;
      target.mFlowLayout = null;
      target.mIvRule = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
