/*
 * Wraps the item_generate_tag layout, whose root is itself an HhzImageView, so there are no child
 * lookups. The two inflate overloads turn the layout into a view and hand it to bind, which casts
 * the root and exposes it both as the root and as ivBanner.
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

public final class ItemGenerateTagBinding implements ViewBinding {
  @NonNull
  private final HhzImageView rootView;

  @NonNull
  public final HhzImageView ivBanner;

  private ItemGenerateTagBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public HhzImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_generate_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HhzImageView ivBanner = (HhzImageView) rootView;

    return new ItemGenerateTagBinding((HhzImageView) rootView, ivBanner);
  }
}
