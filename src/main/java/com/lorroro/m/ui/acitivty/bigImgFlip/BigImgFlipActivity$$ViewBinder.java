/*
 * Butter Knife binder for BigImgFlipActivity. bind looks up each required view in source by id,
 * casts it and assigns it to the target's fields. ivMore, ivDelete and ivBack get debounced click
 * listeners that all call target.onClick. Those clickable views are kept in InnerUnbinder so that
 * unbind can remove their listeners and null the fields. Unbinding works once; a second call
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.acitivty.bigImgFlip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.view.ScaleViewPager;

public class BigImgFlipActivity$$ViewBinder<T extends BigImgFlipActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source; the description string only names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    unbinder.ivMoreView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    unbinder.ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vpBigImg, "field 'vpBigImg'");
    target.vpBigImg = finder.castView(view, R.id.vpBigImg, "field 'vpBigImg'");
    // ivBack has no field on the activity, only a click handler, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and the three clickable views from bind; the views are needed because unbind
   * clears their listeners even though ivBack has no target field.
   */
  protected static class InnerUnbinder<T extends BigImgFlipActivity> implements Unbinder {
    private T target;

    View ivMoreView;

    View ivDeleteView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard rejects a repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlTitleBar = null;
      target.tvTitle = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      ivDeleteView.setOnClickListener(null);
      target.ivDelete = null;
      target.vpBigImg = null;
      ivBackView.setOnClickListener(null);
    }
  }
}
