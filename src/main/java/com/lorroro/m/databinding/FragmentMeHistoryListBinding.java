/*
 * Wraps the fragment_me_history_list layout, giving final typed fields for its loading view, feed
 * list and swipe-refresh layout. inflate creates the layout and passes its root to bind. bind
 * finds the three required children in order and only then constructs the object. A missing child
 * makes bind throw a NullPointerException naming that id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentMeHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  /**
   * Held as BetterRecyclerView, so the view found under rvFeeds must be that type for the
   * assignment in bind to hold.
   */
  @NonNull
  public final BetterRecyclerView rvFeeds;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMeHistoryListBinding(@NonNull RelativeLayout root,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvFeeds,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.loadingView = loadingView;
    this.rvFeeds = rvFeeds;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this layout's RelativeLayout root for bind.
    // attachToParent true depends on a non-null parent because of the addView below.
    View root = inflater.inflate(R.layout.fragment_me_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeHistoryListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The first failed lookup wins. For example, if rvFeeds is missing, id holds rvFeeds at the
      // break and swipeRefresh is never checked.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      BetterRecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentMeHistoryListBinding((RelativeLayout) rootView, loadingView, rvFeeds,
          swipeRefresh);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
