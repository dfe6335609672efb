/*
 * Binds the adapter_special_item layout, whose root is itself an HhzImageView, to a single child
 * reference, ivBanner. inflate builds the tree and defers to bind, which fails with a
 * NullPointerException naming "ivBanner" if no view with id iv_banner is found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterSpecialItemBinding implements ViewBinding {
  @NonNull
  private final HhzImageView root;

  @NonNull
  public final HhzImageView ivBanner;

  private AdapterSpecialItemBinding(@NonNull HhzImageView root, @NonNull HhzImageView ivBanner) {
    this.root = root;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public HhzImageView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecialItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivBanner";
      // findViewById also checks rootView itself, so if the root carries id iv_banner, ivBanner
      // and getRoot return the same view.
      HhzImageView ivBanner = (HhzImageView) rootView.findViewById(R.id.iv_banner);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an HhzImageView, or a ClassCastException is
      // thrown before the object exists.
      return new AdapterSpecialItemBinding((HhzImageView) rootView, ivBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
