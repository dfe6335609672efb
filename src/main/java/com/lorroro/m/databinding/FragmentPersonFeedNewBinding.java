/*
 * Binds the person feed layout, which has a RelativeLayout root, to its loading view, feed
 * RecyclerView, pull-to-refresh container and new-feed count text. bind looks the children up in
 * that order, and the first null ends the labelled block. The ID of the missing view then becomes
 * the exception message. A binding therefore exists only once all four children have been found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentPersonFeedNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final RecyclerView rvFeeds;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNewFeedCount;

  private FragmentPersonFeedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull RecyclerView rvFeeds,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNewFeedCount) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.rvFeeds = rvFeeds;
    this.swipeRefresh = swipeRefresh;
    this.tvNewFeedCount = tvNewFeedCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPersonFeedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonFeedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_feed_new, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonFeedNewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This layout's ID is loadingView, while the not-sell-goods binding looks up loading_view.
      // Each binding follows its own layout's ID names, so renaming an ID in a layout requires
      // changing this lookup.
      id = R.id.loadingView;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvFeeds;
      RecyclerView rvFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvFeeds == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The count text is checked last, so it is reported as missing only when the other three
      // views are present.
      id = R.id.tvNewFeedCount;
      TextView tvNewFeedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeedCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPersonFeedNewBinding((RelativeLayout) rootView, loadingView, rvFeeds,
          swipeRefresh, tvNewFeedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
