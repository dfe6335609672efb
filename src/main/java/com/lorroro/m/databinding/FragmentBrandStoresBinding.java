/*
 * Maps the fragment_brand_stores layout onto typed fields: a NestedScrollView root wrapping a
 * JellyLayout and a BetterRecyclerView. Inflation with or without a parent always finishes in
 * bind, and only bind reaches the private constructor. bind checks jellyBrandStores before rlView,
 * so when both are absent the error names jellyBrandStores.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.JellyLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentBrandStoresBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final JellyLayout jellyBrandStores;

  @NonNull
  public final BetterRecyclerView rlView;

  private FragmentBrandStoresBinding(@NonNull NestedScrollView rootView,
      @NonNull JellyLayout jellyBrandStores, @NonNull BetterRecyclerView rlView) {
    this.rootView = rootView;
    this.jellyBrandStores = jellyBrandStores;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandStoresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      JellyLayout jellyBrandStores = ViewBindings.findChildViewById(rootView, R.id.jellyBrandStores);
      if (jellyBrandStores == null) {
        id = R.id.jellyBrandStores;
        break missingId;
      }

      BetterRecyclerView rlView = ViewBindings.findChildViewById(rootView, R.id.rlView);
      if (rlView == null) {
        id = R.id.rlView;
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; any other root type
      // makes bind throw ClassCastException instead of the missing-view error.
      return new FragmentBrandStoresBinding((NestedScrollView) rootView, jellyBrandStores, rlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
