/*
 * Wraps an inflated banner item layout rooted in a LinearLayout and exposes five children as typed
 * fields: an image view, two text views, a RelativeLayout container and a recycler view. Both
 * inflate overloads create the tree and delegate to bind. bind resolves the children by id in
 * declaration order. The binding is built only when all five are present; otherwise a
 * NullPointerException naming the first missing id is thrown.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Only bind can create instances, through the private constructor, so every public field is
 * non-null once a binding exists.
 */
public final class ItemArticlesDetailsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivBanner;

  @NonNull
  public final TextView photoNumber;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final HhzRecyclerView rvBanner;

  @NonNull
  public final TextView tvLiveLookBack;

  private ItemArticlesDetailsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivBanner, @NonNull TextView photoNumber,
      @NonNull RelativeLayout rlBanner, @NonNull HhzRecyclerView rvBanner,
      @NonNull TextView tvLiveLookBack) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.photoNumber = photoNumber;
    this.rlBanner = rlBanner;
    this.rvBanner = rvBanner;
    this.tvLiveLookBack = tvLiveLookBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesDetailsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesDetailsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching happens below so that bind always
    // sees the inflated root.
    View root = inflater.inflate(R.layout.item_articles_details_banner, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesDetailsBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search below rootView. The first null ends the block with id still naming that
      // view.
      id = R.id.iv_banner;
      HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.photo_number;
      TextView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      // The generic lookup result is cast to the declared type on assignment. A view of another
      // class under this id raises a ClassCastException rather than returning null.
      HhzRecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tvLiveLookBack;
      TextView tvLiveLookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLookBack == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root has another type fails here with a
      // ClassCastException.
      return new ItemArticlesDetailsBannerBinding((LinearLayout) rootView, ivBanner, photoNumber,
          rlBanner, rvBanner, tvLiveLookBack);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
