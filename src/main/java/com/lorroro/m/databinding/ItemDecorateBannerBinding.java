/*
 * Binds a FrameLayout banner item that holds a single HhzImageView found under imgView. inflate
 * builds it from item_decorate_banner and passes the root to bind. Because there is only one
 * child, bind checks it inline and throws a NullPointerException naming the ID if it is absent.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorateBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HhzImageView image;

  private ItemDecorateBannerBinding(@NonNull FrameLayout rootView, @NonNull HhzImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView that follows needs
    // a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_decorate_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorateBannerBinding bind(@NonNull View rootView) {
    // The search covers the views under rootView for imgView; a null result means the binding
    // cannot be built.
    HhzImageView image = ViewBindings.findChildViewById(rootView, R.id.imgView);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root, otherwise it throws ClassCastException.
    return new ItemDecorateBannerBinding((FrameLayout) rootView, image);
  }
}
