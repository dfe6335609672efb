/*
 * Holds the root ConstraintLayout of the item_feed_living_live layout together with a
 * LottieAnimationView, a BLTextView and a plain TextView. Inflation goes through inflate, which
 * never lets the inflater attach the view and then calls bind. bind finds each child by id and
 * fails fast on the first one that is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemFeedLivingLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivLiving;

  @NonNull
  public final BLTextView tvLiving;

  @NonNull
  public final TextView tvLivingName;

  /**
   * Every argument comes from bind after a non-null check, so the public fields are never null on
   * a constructed instance.
   */
  private ItemFeedLivingLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivLiving, @NonNull BLTextView tvLiving,
      @NonNull TextView tvLivingName) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.tvLiving = tvLiving;
    this.tvLivingName = tvLivingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLivingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLivingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is null when the one-argument inflate is used, and then it gives no layout parameters
    // to the root.
    View root = inflater.inflate(R.layout.item_feed_living_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLivingLiveBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run ivLiving, tvLiving, tvLivingName; the first null breaks out with id set to that
    // child's id.
    missingId: {
      id = R.id.ivLiving;
      LottieAnimationView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      BLTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvLivingName;
      TextView tvLivingName = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFeedLivingLiveBinding((ConstraintLayout) rootView, ivLiving, tvLiving,
          tvLivingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
