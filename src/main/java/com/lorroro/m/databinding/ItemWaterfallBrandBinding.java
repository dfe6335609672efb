/*
 * Binds the brand waterfall item layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, an avatar, a title image, three icon images, three text views, a photo and a
 * TextBanner. inflate creates the tree from R.layout.item_waterfall_brand and passes it to bind.
 * bind resolves all twelve child views in a fixed order and builds the binding only when every one
 * is found. A missing view ends the search with a NullPointerException naming that ID. The field
 * references are set once in the constructor and never change.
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

import com.lorroro.lib.widget.textbanner.TextBanner;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfallBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout crlBottom;

  @NonNull
  public final ConstraintLayout crlFans;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final ImageView ivBrandTitle;

  @NonNull
  public final HhzImageView ivIcon1;

  @NonNull
  public final HhzImageView ivIcon2;

  @NonNull
  public final HhzImageView ivIcon3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansDesc;

  @NonNull
  public final HhzImageView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under R.id.zhuFriendsBanner must be a TextBanner, or a subclass of it, for the lookup
   * result in bind to be assignable. Otherwise a ClassCastException is thrown there.
   */
  @NonNull
  public final TextBanner zhuFriendsBanner;

  /**
   * Several parameters share a type: four HhzImageViews and three TextViews. The argument order in
   * bind alone decides which view each field gets, and a swap would still compile.
   */
  private ItemWaterfallBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crlBottom, @NonNull ConstraintLayout crlFans,
      @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBrandTitle,
      @NonNull HhzImageView ivIcon1, @NonNull HhzImageView ivIcon2, @NonNull HhzImageView ivIcon3,
      @NonNull TextView tvDesc, @NonNull TextView tvFansDesc, @NonNull HhzImageView tvPhoto,
      @NonNull TextView tvTitle, @NonNull TextBanner zhuFriendsBanner) {
    this.rootView = rootView;
    this.crlBottom = crlBottom;
    this.crlFans = crlFans;
    this.ivAvatar = ivAvatar;
    this.ivBrandTitle = ivBrandTitle;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.tvDesc = tvDesc;
    this.tvFansDesc = tvFansDesc;
    this.tvPhoto = tvPhoto;
    this.tvTitle = tvTitle;
    this.zhuFriendsBanner = zhuFriendsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and then added by hand. Either way, the returned
   * binding's root is the inflated layout root, whether or not it was attached.
   */
  @NonNull
  public static ItemWaterfallBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waterfall_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallBrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      // The lookups run in this order. If several views are missing, only the first in this
      // sequence, starting with R.id.crlBottom, is reported.
      id = R.id.crlBottom;
      ConstraintLayout crlBottom = ViewBindings.findChildViewById(rootView, id);
      if (crlBottom == null) {
        break missingId;
      }

      id = R.id.crlFans;
      ConstraintLayout crlFans = ViewBindings.findChildViewById(rootView, id);
      if (crlFans == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBrandTitle;
      ImageView ivBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandTitle == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      HhzImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      HhzImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      HhzImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFansDesc;
      TextView tvFansDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFansDesc == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zhuFriendsBanner;
      TextBanner zhuFriendsBanner = ViewBindings.findChildViewById(rootView, id);
      if (zhuFriendsBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // all twelve lookups have succeeded.
      return new ItemWaterfallBrandBinding((ConstraintLayout) rootView, crlBottom, crlFans, ivAvatar,
          ivBrandTitle, ivIcon1, ivIcon2, ivIcon3, tvDesc, tvFansDesc, tvPhoto, tvTitle,
          zhuFriendsBanner);
    }
    // For example, if crlBottom and crlFans are found but ivAvatar is not, id is R.id.ivAvatar at
    // the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
