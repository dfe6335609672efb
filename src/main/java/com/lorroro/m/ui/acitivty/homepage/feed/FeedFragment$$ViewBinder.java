/*
 * Connects a FeedFragment to its inflated layout. bind looks up each required view by id and casts
 * it into the matching fragment field. For five views it also installs a debouncing click listener
 * that forwards to the fragment's onClick. The returned InnerUnbinder keeps those clickable views
 * so that unbind can detach their listeners and null the fragment's fields. It is meant to be
 * called once, after bind has finished.
 */
package com.lorroro.m.ui.acitivty.homepage.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HHZLoadingView;

public class FeedFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.homepage.feed.FeedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing view using the description string as its label. castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.ivMessage, "field 'ivMessage'");
    target.ivMessage = finder.castView(view, R.id.ivMessage, "field 'ivMessage'");
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.tvNewFeedCount, "field 'tvNewFeedCount' and method 'onClick'");
    target.tvNewFeedCount = finder.castView(view, R.id.tvNewFeedCount, "field 'tvNewFeedCount'");
    // Kept on the unbinder because unbind needs the view itself to remove the listener, while the
    // fragment's field is only nulled.
    unbinder.tvNewFeedCountView = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks that follow one another in quick
    // succession, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flMessage, "field 'flMessage' and method 'onClick'");
    target.flMessage = finder.castView(view, R.id.flMessage, "field 'flMessage'");
    unbinder.flMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rvFeeds, "field 'rvFeeds'");
    target.rvFeeds = finder.castView(view, R.id.rvFeeds, "field 'rvFeeds'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvFeedFilter, "field 'tvFeedFilter' and method 'onClick'");
    target.tvFeedFilter = finder.castView(view, R.id.tvFeedFilter, "field 'tvFeedFilter'");
    unbinder.tvFeedFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_triangle, "field 'ibTriangle' and method 'onClick'");
    target.ibTriangle = finder.castView(view, R.id.ib_triangle, "field 'ibTriangle'");
    unbinder.ibTriangleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivSubscribe has no fragment field and only its click is bound, so the unbinder's reference
    // is the only handle to it.
    view = finder.findRequiredView(source, R.id.ivSubscribe, "method 'onClick'");
    unbinder.ivSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus every view that got a click listener in bind.
   */
  protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.homepage.feed.FeedFragment> implements Unbinder {
    private T target;

    View tvNewFeedCountView;

    View flMessageView;

    View tvFeedFilterView;

    View ibTriangleView;

    View ivSubscribeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching a
      // fragment whose fields are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view has its listener removed next to the nulling of its field, and
     * ivSubscribe only loses its listener. This requires a completed bind, since the recorded
     * views are dereferenced.
     */
    protected void unbind(T target) {
      target.ivMessage = null;
      target.tvMsgCount = null;
      tvNewFeedCountView.setOnClickListener(null);
      target.tvNewFeedCount = null;
      flMessageView.setOnClickListener(null);
      target.flMessage = null;
      target.rvFeeds = null;
      target.swipeRefresh = null;
      target.loadingView = null;
      tvFeedFilterView.setOnClickListener(null);
      target.tvFeedFilter = null;
      ibTriangleView.setOnClickListener(null);
      target.ibTriangle = null;
      ivSubscribeView.setOnClickListener(null);
    }
  }
}
