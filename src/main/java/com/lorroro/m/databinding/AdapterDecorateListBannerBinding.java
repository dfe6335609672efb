/*
 * Binds the adapter_decorate_list_banner layout, whose only view is an HhzImageView root. bind
 * reuses that root as bannerView, so the two fields hold the same object.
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

import java.util.Objects;

public final class AdapterDecorateListBannerBinding implements ViewBinding {
  @NonNull
  private final HhzImageView root;

  @NonNull
  public final HhzImageView bannerView;

  private AdapterDecorateListBannerBinding(@NonNull HhzImageView rootView,
      @NonNull HhzImageView bannerView) {
    this.root = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public HhzImageView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDecorateListBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDecorateListBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_decorate_list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDecorateListBannerBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here; there is no id lookup, so there is no missing-view message
    // either.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not an HhzImageView.
    HhzImageView bannerView = (HhzImageView) rootView;

    return new AdapterDecorateListBannerBinding((HhzImageView) rootView, bannerView);
  }
}
