/*
 * Binds the designer picker's back button, title, list and title bar. The back button and title
 * bar also get click listeners that forward to target.onClick. Those two views are stored on the
 * unbinder, so unbind can remove their listeners after it has nulled the activity's fields.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class AttentionDesignerActivity$$ViewBinder<T extends AttentionDesignerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.mIvBack, "field 'mIvBack'");
    // The view is kept on the unbinder because unbindViews has to reach it to detach the listener,
    // and the target field alone is cleared there.
    unbinder.backButtonView = view;
    // ButterKnife's debouncing listener drops taps that arrive while a previous click is still
    // being handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");

    view = finder.findRequiredView(source, R.id.mRvSearchMatch, "field 'mRvSearchMatch'");
    target.mRvSearchMatch = finder.castView(view, R.id.mRvSearchMatch, "field 'mRvSearchMatch'");

    view = finder.findRequiredView(source, R.id.mRlTitleBar, "field 'mRlTitleBar' and method 'onClick'");
    target.mRlTitleBar = finder.castView(view, R.id.mRlTitleBar, "field 'mRlTitleBar'");
    unbinder.titleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends AttentionDesignerActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View titleBarView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the saved views, so both views must have been bound by bind
     * before unbind runs.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mRvSearchMatch = null;
      titleBarView.setOnClickListener(null);
      target.mRlTitleBar = null;
    }
  }
}
