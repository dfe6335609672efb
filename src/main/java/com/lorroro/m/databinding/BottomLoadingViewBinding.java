/*
 * Binds the bottom_loading_view layout, whose LinearLayout root holds the ivLoadingHhz image.
 * Inflate funnels into bind, which checks that one child and exposes the root twice, as root and
 * as loadingLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class BottomLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HhzImageView loadingImage;

  /**
   * Refers to the same object as root; bind does not look it up separately.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  private BottomLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivLoadingHhz, @NonNull LinearLayout linLoading) {
    this.root = rootView;
    this.loadingImage = ivLoadingHhz;
    this.loadingLayout = linLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only provides layout params; addView then attaches
    // the view when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLoadingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // ivLoadingHhz is the only id checked, so it is the only name the exception below can report.
    missingId: {
      id = R.id.ivLoadingHhz;
      HhzImageView ivLoadingHhz = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingHhz == null) {
        break missingId;
      }

      // The root doubles as linLoading; a root that is not a LinearLayout throws
      // ClassCastException here rather than the NullPointerException below.
      LinearLayout linLoading = (LinearLayout) rootView;

      return new BottomLoadingViewBinding((LinearLayout) rootView, ivLoadingHhz, linLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
