/*
 * Binds the full decorate layout, a FrameLayout root holding only a loading view and a
 * BetterRecyclerView list, to two typed fields. Both inflate overloads delegate to bind, which
 * finds the two children by id before constructing the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class FragmentDecorateFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final BetterRecyclerView rlList;

  private FragmentDecorateFullBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loading, @NonNull BetterRecyclerView rlList) {
    this.root = rootView;
    this.loading = loading;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDecorateFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorateFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_decorate_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorateFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only two lookups, a layout lacking both views reports R.id.loading, because the first
    // failed check ends the block.
    missingId: {
      id = R.id.loading;
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_list;
      BetterRecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when both children were
      // found.
      return new FragmentDecorateFullBinding((FrameLayout) rootView, loading, rlList);
    }
    // Builds the message from the id left in place at the break. The exception type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
