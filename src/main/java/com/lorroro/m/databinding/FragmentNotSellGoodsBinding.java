/*
 * Binds the not-sell-goods layout, which has a LinearLayout root, to typed fields for its loading
 * view, feed list and pull-to-refresh container. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind. Both paths end in bind, which finds every
 * required child before the private constructor runs. A binding is returned only when all three
 * children were found, so its public fields are non-null from then on.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentNotSellGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final BetterRecyclerView rvFeeds;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNotSellGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull BetterRecyclerView rvFeeds,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = rootView;
    this.loadingView = loadingView;
    this.rvFeeds = rvFeeds;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotSellGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSellGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false still lets the parent supply layout params,
    // and the attach is done by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_not_sell_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotSellGoodsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the first view that
    // failed. For example, if both rvFeeds and swipeRefresh are absent, only rvFeeds is named in
    // the exception.
    missingId: {
      id = R.id.loading_view;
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

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new FragmentNotSellGoodsBinding((LinearLayout) rootView, loadingView, rvFeeds,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
