/*
 * Binds the fragment's title bar, list and loading views for Butter Knife. `bind` looks up seven
 * required views in `source` by id, casts each into its field on the fragment, and routes clicks
 * on `ivLeft`, `ivRight` and `loadingView` to `target.onClick` through debounced listeners. The
 * returned `InnerUnbinder` keeps those three clickable views, so that `unbind` can detach their
 * listeners and then null all seven fields. Unbinding works once; a second call throws.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class AggregationFragment$$ViewBinder<T extends AggregationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is absent from `source`, and the text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The view is kept here so that `unbind` can remove its listener without going through the
    // fragment field it nulls.
    unbinder.ivLeftView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before it forwards
    // the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    unbinder.ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView' and method 'onClick'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    unbinder.loadingViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder that clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AggregationFragment> implements Unbinder {
    private T target;

    View ivLeftView;

    View ivRightView;

    View loadingViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is nulled after the first unbind, so any later call ends up here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views, and each bound field is set to null, so the
     * fragment holds no views after this.
     */
    protected void unbind(T target) {
      ivLeftView.setOnClickListener(null);
      target.ivLeft = null;

      target.tvTitle = null;

      ivRightView.setOnClickListener(null);
      target.ivRight = null;

      target.tvCancel = null;

      target.rlTitleBar = null;

      target.rvIdeaBook = null;

      loadingViewView.setOnClickListener(null);
      target.loadingView = null;
    }
  }
}
