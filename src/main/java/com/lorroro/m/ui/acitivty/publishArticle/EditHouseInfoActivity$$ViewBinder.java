/*
 * Wires EditHouseInfoActivity's views to its fields and routes clicks on the back, publish,
 * preview and sync views to its onClick, returning an unbinder that later reverses the wiring.
 * bind looks up each id in the source, casts the view into the target field and, for clickable
 * views, records the view in the unbinder so that its listener can be removed. unbind may run
 * once, after which the target reference is dropped.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.ui.view.CanNotScrollViewPager;
import com.lorroro.m.widget.HHZLoadingView;

public class EditHouseInfoActivity$$ViewBinder<T extends EditHouseInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // all seven of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.tlPublish, "field 'tlPublish'");
    target.tlPublish = finder.castView(view, R.id.tlPublish, "field 'tlPublish'");
    view = finder.findRequiredView(source, R.id.vpPublish, "field 'vpPublish'");
    target.vpPublish = finder.castView(view, R.id.vpPublish, "field 'vpPublish'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    unbinder.ivBackView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    unbinder.tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPreview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = finder.castView(view, R.id.tvPreview, "field 'tvPreview'");
    unbinder.tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSync, "field 'ivSync' and method 'onClick'");
    target.ivSync = finder.castView(view, R.id.ivSync, "field 'ivSync'");
    unbinder.ivSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this hook to return their own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditHouseInfoActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View tvPublishView;

    View tvPreviewView;

    View ivSyncView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching the views again, and target is nulled only
      // after unbind(target) has returned.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlPublish = null;
      target.vpPublish = null;
      target.loadingView = null;
      // Listeners are removed through the views saved during bind, so removal does not depend on
      // the activity's fields still holding those views.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      tvPublishView.setOnClickListener(null);
      target.tvPublish = null;
      tvPreviewView.setOnClickListener(null);
      target.tvPreview = null;
      ivSyncView.setOnClickListener(null);
      target.ivSync = null;
    }
  }
}
