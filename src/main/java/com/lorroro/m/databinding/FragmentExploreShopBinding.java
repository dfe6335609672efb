/*
 * Binds the explore-shop layout, rooted in a CoordinatorLayout, to a loading view, a feed list and
 * a city label. Inflation always goes through bind, which checks loadingView, rvFeeds and tvCity
 * in that order. If an id is missing, bind throws a NullPointerException naming the first one;
 * otherwise the private constructor stores all three views and the root in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentExploreShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView rvFeeds;

  @NonNull
  public final TextView tvCity;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private FragmentExploreShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvFeeds,
      @NonNull TextView tvCity) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.rvFeeds = rvFeeds;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExploreShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root, which bind and the
    // CoordinatorLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_explore_shop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any lookup skips the constructor and lands on the message code.
    missingId: {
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

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FragmentExploreShopBinding((CoordinatorLayout) rootView, loadingView, rvFeeds,
          tvCity);
    }
    // id still holds the failing lookup's value here; for example, a layout lacking rvFeeds gives
    // a message ending in "id/rvFeeds".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
