/*
 * Binds the activity's four view fields to views found by resource id in the given source, and
 * returns an unbinder that later sets those same fields back to null. bind needs the layout to be
 * in place, since findRequiredView looks up each id in it, and ButterKnife's required lookup fails
 * for a missing id. The unbinder holds the target until unbind runs, and a second call throws.
 */
package com.lorroro.m.ui.composition.guidedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public class LiveGuideDetailsActivity$$ViewBinder<T extends LiveGuideDetailsActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Subclasses can override createUnbinder to supply an unbinder that clears more fields.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first finds the view, then casts it to the field's type. The quoted string names
    // the field in any failure message.
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.hhzLoadingView, "field 'loadAnimationView'");
    target.loadAnimationView = finder.castView(view, R.id.hhzLoadingView, "field 'loadAnimationView'");
    view = finder.findRequiredView(source, R.id.b_action, "field 'bAction'");
    target.bAction = finder.castView(view, R.id.b_action, "field 'bAction'");
    view = finder.findRequiredView(source, R.id.hhz_header, "field 'hhzHeader'");
    target.hhzHeader = finder.castView(view, R.id.hhz_header, "field 'hhzHeader'");
    return unbinder;
  }
  
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }
  
  protected static class ViewBinderUnbinder<T extends LiveGuideDetailsActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    protected void clearViews(T target) {
      target.mWebView = null;
      target.loadAnimationView = null;
      target.bAction = null;
      target.hhzHeader = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of doing
      // nothing.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearViews(target);
      // Dropping the reference releases the activity and marks the bindings as cleared.
      this.target = null;
    }
  }
}
