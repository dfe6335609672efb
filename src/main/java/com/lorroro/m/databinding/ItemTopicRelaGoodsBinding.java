/*
 * Wraps one inflated item_topic_rela_goods layout, exposing its root under a second name plus
 * seven descendants as non-null typed fields. The inflate overloads delegate to bind, which checks
 * the required IDs in order and either builds the binding or throws, naming the first missing one.
 */
package com.lorroro.m.databinding;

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
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTopicRelaGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child, so
   * ctlItem and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout ctlItem;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final ImageView ivTagHot;

  @NonNull
  public final LottieAnimationView priseAnimation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPublish;

  private ItemTopicRelaGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlItem, @NonNull ImageView ivCollect, @NonNull HhzImageView ivPhoto,
      @NonNull ImageView ivTagHot, @NonNull LottieAnimationView priseAnimation,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvToPublish) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.ivCollect = ivCollect;
    this.ivPhoto = ivPhoto;
    this.ivTagHot = ivTagHot;
    this.priseAnimation = priseAnimation;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvToPublish = tvToPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRelaGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRelaGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; parent only supplies layout params
    // here, and adding happens on the next lines.
    View root = inflater.inflate(R.layout.item_topic_rela_goods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRelaGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root item is not looked up, because findChildViewById searches only descendants; it is
      // taken by casting, which throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout ctlItem = (ConstraintLayout) rootView;

      // Each of the seven lookups sets id first, so a break leaves id on the missing view; for
      // instance, if ivPhoto is absent, ivCollect has already passed and the error names ivPhoto.
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivTagHot;
      ImageView ivTagHot = ViewBindings.findChildViewById(rootView, id);
      if (ivTagHot == null) {
        break missingId;
      }

      id = R.id.priseAnimation;
      LottieAnimationView priseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (priseAnimation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToPublish;
      TextView tvToPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvToPublish == null) {
        break missingId;
      }

      return new ItemTopicRelaGoodsBinding((ConstraintLayout) rootView, ctlItem, ivCollect, ivPhoto,
          ivTagHot, priseAnimation, tvPrice, tvTitle, tvToPublish);
    }
    // Resolves the failing ID to its resource name, so the exception message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
