/*
 * Binds the d_dialog_easter_egg layout, whose ConstraintLayout root holds a close image, a
 * LottieAnimationView, an ad text view and a plain View named viewClick. The inflate overloads
 * delegate to bind, which requires all four children.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.dialog.R;

public final class DDialogEasterEggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LottieAnimationView, so callers can drive the animation through the binding without
   * casting.
   */
  @NonNull
  public final LottieAnimationView lottieAds;

  @NonNull
  public final TextView tvAd;

  /**
   * Declared as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewClick;

  private DDialogEasterEggBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieAds, @NonNull TextView tvAd, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieAds = lottieAds;
    this.tvAd = tvAd;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogEasterEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ConstraintLayout root that bind later
    // casts.
    View root = inflater.inflate(R.layout.d_dialog_easter_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogEasterEggBinding bind(@NonNull View rootView) {
    int id;
    // Ids here use underscores (iv_close, lottie_ads, tv_ad, view_click), while the fields use
    // camel case; the missing-view message reports the underscored id name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_ads;
      LottieAnimationView lottieAds = ViewBindings.findChildViewById(rootView, id);
      if (lottieAds == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new DDialogEasterEggBinding((ConstraintLayout) rootView, ivClose, lottieAds, tvAd,
          viewClick);
    }
    // Example: if lottie_ads is absent, iv_close has already been found, id is the lottie_ads id,
    // and tv_ad and view_click are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
