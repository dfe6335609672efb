/*
 * Wires a TabMutiMapFragment to its layout: bind looks up four required views by id, casts each
 * into the matching fragment field, and attaches a debounced click handler to the more-tag icon
 * that forwards to the fragment's onClick. The returned unbinder keeps that icon view so that
 * unbind can detach the listener and null the four fields.
 */
package com.lorroro.m.ui.acitivty.mapdepot;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class TabMutiMapFragment$$ViewBinder<T extends TabMutiMapFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.iv_more_tag, "field 'mIvMoreTag' and method 'onClick'");
    target.mIvMoreTag = finder.castView(view, R.id.iv_more_tag, "field 'mIvMoreTag'");
    // Stored on the unbinder so that unbind can remove the click listener from this same view.
    unbinder.ivMoreTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_container, "field 'mMapContainer'");
    target.mMapContainer = finder.castView(view, R.id.map_container, "field 'mMapContainer'");
    view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
    target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder that holds extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TabMutiMapFragment> implements Unbinder {
    private T target;

    View ivMoreTagView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      ivMoreTagView.setOnClickListener(null);
      target.mIvMoreTag = null;
      target.mMapContainer = null;
      target.mVhTvTitle = null;
    }
  }
}
