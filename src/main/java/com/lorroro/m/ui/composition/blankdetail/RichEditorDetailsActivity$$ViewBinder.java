/*
 * Binds RichEditorDetailsActivity's view fields by looking up each required view id in source, and
 * returns a ViewUnbinder that later clears them. bind sets every field in turn, and for the
 * floating frame it also stores the view on the unbinder and attaches a click listener that
 * forwards to target.onClick. unbind may be called only once, because the second call finds target
 * already null and throws.
 */
package com.lorroro.m.ui.composition.blankdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzHeaderLayout;
import com.lorroro.m.widget.NestedScrollWebView;
import com.lorroro.m.widget.bottom.HhzBottomWithWikiActionView;

public class RichEditorDetailsActivity$$ViewBinder<T extends RichEditorDetailsActivity> implements ViewBinder<T> {
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * findRequiredView throws if an id is not found in source, using the given description in its
   * message, so every id bound here must exist in the activity's layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = finder.castView((View) finder.findRequiredView(source, 2131365373, "field 'mWebView'"), 2131365373, "field 'mWebView'");
    target.loadAnimationView = finder.castView((View) finder.findRequiredView(source, 2131363379, "field 'loadAnimationView'"), 2131363379, "field 'loadAnimationView'");
    target.bAction = finder.castView((View) finder.findRequiredView(source, 2131361943, "field 'bAction'"), 2131361943, "field 'bAction'");
    // The frame view is kept on the unbinder as well as on the target, so clearViews can still
    // reach it to detach the click listener.
    View view = (View) finder.findRequiredView(source, 2131362506, "field 'frameFloat' and method 'onClick'");
    target.frameFloat = finder.castView(view, 2131362506, "field 'frameFloat'");
    unbinder.frameView = view;
    // DebouncingOnClickListener drops taps that follow too quickly after one it has just handled,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnFloat = finder.castView((View) finder.findRequiredView(source, 2131362028, "field 'mBtnFloat'"), 2131362028, "field 'mBtnFloat'");
    target.tvFloat = finder.castView((View) finder.findRequiredView(source, 2131364987, "field 'tvFloat'"), 2131364987, "field 'tvFloat'");
    target.hhzHeader = finder.castView((View) finder.findRequiredView(source, 2131362571, "field 'hhzHeader'"), 2131362571, "field 'hhzHeader'");
    return unbinder;
  }

  /**
   * Holds the bound target until unbind; setting it to null afterwards is how a repeated unbind is
   * detected.
   */
  protected static class ViewUnbinder<T extends RichEditorDetailsActivity> implements Unbinder {
    private T target;

    View frameView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.mWebView = null;
      target.loadAnimationView = null;
      target.bAction = null;
      // Clearing the listener releases the view's reference to the anonymous listener, which
      // itself refers to target.
      frameView.setOnClickListener(null);
      target.frameFloat = null;
      target.mBtnFloat = null;
      target.tvFloat = null;
      target.hhzHeader = null;
    }
  }
}
