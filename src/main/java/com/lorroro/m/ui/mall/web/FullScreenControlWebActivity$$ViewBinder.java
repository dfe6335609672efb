/*
 * Binds FullScreenControlWebActivity's two views and clears them again. bind finds the views by
 * resource id in source and casts each into the target's webview and loadAnimationView fields. It
 * then returns a ViewUnbinder that holds the activity until unbind nulls both fields.
 */
package com.lorroro.m.ui.mall.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.NestedScrollWebView;

public class FullScreenControlWebActivity$$ViewBinder<T extends com.lorroro.m.ui.mall.web.FullScreenControlWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, so the content view set in
    // onCreate must contain both views before ButterKnife.bind runs.
    view = finder.findRequiredView(source, 2131365373, "field 'webview'");
    target.webview = finder.castView(view, 2131365373, "field 'webview'");
    view = finder.findRequiredView(source, 2131363379, "field 'loadAnimationView'");
    target.loadAnimationView = finder.castView(view, 2131363379, "field 'loadAnimationView'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends com.lorroro.m.ui.mall.web.FullScreenControlWebActivity> implements Unbinder {
    private T activity;

    protected ViewUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // The first unbind clears activity, so a second call fails here instead of touching the
      // fields again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      this.activity = null;
    }

    /**
     * Subclasses can override this to clear extra fields; unbind still drops the activity
     * reference afterwards.
     */
    protected void unbindViews(T activity) {
      activity.webview = null;
      activity.loadAnimationView = null;
    }
  }
}
