/*
 * Holds typed references to the five views of the fragment_released_photo layout under a
 * FrameLayout root: a back text, a loading view, a photo list, a complete label and a title. The
 * inflate overloads inflate that layout and hand its root to bind, which also serves views
 * inflated elsewhere. bind resolves the ids in order and builds the holder only when all of them
 * are found, throwing on the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentReleasedPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Declared as a TextView, so the layout element with id ivBack must be a TextView or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final HHZLoadingView loadingView;

  @NonNull
  public final HhzRecyclerView rvPhotoList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private FragmentReleasedPhotoBinding(@NonNull FrameLayout rootView, @NonNull TextView ivBack,
      @NonNull HHZLoadingView loadingView, @NonNull HhzRecyclerView rvPhotoList,
      @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.rvPhotoList = rvPhotoList;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReleasedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; adding getRoot() to the hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleasedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false because attaching is done separately by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_released_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleasedPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout id is the underscored loading_view while the field is loadingView, so renaming
      // either side alone breaks the lookup.
      id = R.id.loading_view;
      HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      HhzRecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root element must be a FrameLayout for this
      // cast.
      return new FragmentReleasedPhotoBinding((FrameLayout) rootView, ivBack, loadingView,
          rvPhotoList, tvComplete, tvTitle);
    }
    // id is the first id that returned null; if rvPhotoList is absent, the message names it, and
    // tvComplete and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
