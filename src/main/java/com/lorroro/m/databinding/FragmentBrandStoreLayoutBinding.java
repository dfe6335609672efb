/*
 * Binds the fragment_brand_store_layout layout to typed fields: a ConstraintLayout root, a loading
 * view and a RecyclerView. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind looks each child up by id and throws a NullPointerException naming the first
 * absent one, so every returned instance has all fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBrandStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HHZLoadingView loading;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentBrandStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HHZLoadingView loading, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root comes back rather than the parent. A
    // given parent only supplies layout params, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_brand_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandStoreLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      HHZLoadingView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
      if (recycleView == null) {
        id = R.id.recycleView;
        break missingId;
      }

      return new FragmentBrandStoreLayoutBinding((ConstraintLayout) rootView, loading, recycleView);
    }
    // getResourceName returns the package:type/entry form, so a missing loading view gives a
    // message ending in ":id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
