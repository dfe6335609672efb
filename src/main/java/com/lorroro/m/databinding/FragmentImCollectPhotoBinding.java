/*
 * Binds the fragment_im_collect_photo layout, whose root is a FrameLayout, to typed references for
 * its loading view and recycler view. Callers can use an inflate overload, which builds the view
 * tree and hands its root to bind. They can also pass a root inflated elsewhere straight to bind.
 * bind looks up each child by id in a fixed order. It either returns a binding holding both views
 * or throws naming the first id it could not find.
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
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentImCollectPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView recyclerView;

  private FragmentImCollectPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImCollectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImCollectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attachment happens separately below. Passing true for attachToParent therefore needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_im_collect_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImCollectPhotoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HhzRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentImCollectPhotoBinding((FrameLayout) rootView, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
