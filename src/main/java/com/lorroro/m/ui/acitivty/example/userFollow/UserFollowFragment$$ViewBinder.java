/*
 * Binds the fragment's views by resource id and clears them again on unbind. bind looks up each
 * required view through the Finder, casts it to the field's type and stores it on the target. The
 * back button also gets a debouncing click listener that forwards to the fragment's onClick. The
 * returned InnerUnbinder keeps the back view so it can detach that listener, then nulls every
 * bound field.
 */
package com.lorroro.m.ui.acitivty.example.userFollow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public class UserFollowFragment$$ViewBinder<T extends UserFollowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.rvFeeds = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'"), R.id.rvFeeds, "field 'rvFeeds'");
    target.hhzLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'hhzLoadingView'"), R.id.loading_view, "field 'hhzLoadingView'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imageView' and method 'onClick'");
    target.imageView = (ImageView) finder.castView(view, R.id.iv_back, "field 'imageView'");
    // The back view is kept on the unbinder because unbind must remove its click listener after
    // the target's own field has been nulled.
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlebarTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.example_titlebar_title, "field 'titlebarTextView'"), R.id.example_titlebar_title, "field 'titlebarTextView'");
    target.titlebarNumTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.example_titlebar_num, "field 'titlebarNumTextView'"), R.id.example_titlebar_num, "field 'titlebarNumTextView'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserFollowFragment> implements Unbinder {
    private T target;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.rvFeeds = null;
      target.hhzLoadingView = null;
      // Detaching the listener drops the anonymous listener's reference to the target fragment.
      ivBackView.setOnClickListener(null);
      target.imageView = null;
      target.titlebarTextView = null;
      target.titlebarNumTextView = null;
    }
  }
}
