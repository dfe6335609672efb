/*
 * Binds six views of the item_commodity_recommend_store_layout resource, which has a
 * ConstraintLayout root, into final fields. Either inflate overload inflates the layout and calls
 * bind. bind finds a nested ConstraintLayout, two HhzImageView images, a sign image and two text
 * views in that order. It throws naming the first one missing, or else returns a binding whose
 * getRoot is the view passed in.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommodityRecommendStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also matches rootView itself, so if the root carries the clParent ID, clParent
   * and the root are the same view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HhzImageView hivBrandAvatar;

  @NonNull
  public final HhzImageView hivBrandBg;

  /**
   * Typed plain ImageView here, while FragmentStoreLayoutBinding holds a field of the same name as
   * AppCompatImageView; each binding checks only its own layout.
   */
  @NonNull
  public final ImageView ivStoreSign;

  @NonNull
  public final AppCompatTextView tvBrandDesc;

  @NonNull
  public final AppCompatTextView tvBrandNick;

  private ItemCommodityRecommendStoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView hivBrandAvatar,
      @NonNull HhzImageView hivBrandBg, @NonNull ImageView ivStoreSign,
      @NonNull AppCompatTextView tvBrandDesc, @NonNull AppCompatTextView tvBrandNick) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.hivBrandAvatar = hivBrandAvatar;
    this.hivBrandBg = hivBrandBg;
    this.ivStoreSign = ivStoreSign;
    this.tvBrandDesc = tvBrandDesc;
    this.tvBrandNick = tvBrandNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityRecommendStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root, so its XML layout_ attributes take effect
    // only once a container adds it, for example a list that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityRecommendStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params while leaving
    // attachment to the addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commodity_recommend_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityRecommendStoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported by name.
    String missingId;
    // The labeled block lets any null lookup jump to the throw, so the first missing view in field
    // order is the only one reported.
    missingId: {
      missingId = "clParent";
      ConstraintLayout clParent = rootView.findViewById(R.id.clParent);
      if (clParent == null) {
        break missingId;
      }

      missingId = "hivBrandAvatar";
      HhzImageView hivBrandAvatar = rootView.findViewById(R.id.hivBrandAvatar);
      if (hivBrandAvatar == null) {
        break missingId;
      }

      missingId = "hivBrandBg";
      HhzImageView hivBrandBg = rootView.findViewById(R.id.hivBrandBg);
      if (hivBrandBg == null) {
        break missingId;
      }

      missingId = "ivStoreSign";
      ImageView ivStoreSign = rootView.findViewById(R.id.ivStoreSign);
      if (ivStoreSign == null) {
        break missingId;
      }

      missingId = "tvBrandDesc";
      AppCompatTextView tvBrandDesc = rootView.findViewById(R.id.tvBrandDesc);
      if (tvBrandDesc == null) {
        break missingId;
      }

      missingId = "tvBrandNick";
      AppCompatTextView tvBrandNick = rootView.findViewById(R.id.tvBrandNick);
      if (tvBrandNick == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed; a root of another class throws
      // ClassCastException here instead.
      return new ItemCommodityRecommendStoreLayoutBinding((ConstraintLayout) rootView, clParent,
          hivBrandAvatar, hivBrandBg, ivStoreSign, tvBrandDesc, tvBrandNick);
    }
    // missingId always holds the name assigned just before the failed lookup, for example
    // hivBrandBg when that view is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
