/*
 * Binds the adapter_mall_goods_shop layout, whose twelve child views become public final fields.
 * Inflate builds the view tree and passes its root to bind. Bind looks up each child by id in a
 * fixed order and stops at the first one absent, throwing an exception that names it. Only when
 * every lookup succeeds does it return a binding, so each field of a returned instance is
 * non-null.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallGoodsShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final HhzImageView ivTag;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlMoreShop;

  @NonNull
  public final TextView tvChoice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  private AdapterMallGoodsShopBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull ImageView ivMore, @NonNull HhzImageView ivTag,
      @NonNull LinearLayout llShop, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlMoreShop, @NonNull TextView tvChoice, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvPrice, @NonNull TextView tvRating,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.llShop = llShop;
    this.ratingBar = ratingBar;
    this.rlMoreShop = rlMoreShop;
    this.tvChoice = tvChoice;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallGoodsShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value, which bind needs to cast. Attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.adapter_mall_goods_shop, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsShopBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // A break anywhere in this block skips the return and falls through to the throw, with
    // missingId holding the name set just before the failed lookup.
    missingId: {
      missingId = "ivIcon";
      // The views under iv_icon and iv_tag must be HhzImageView or a subclass, because the result
      // is assigned to that type.
      HhzImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "ivTag";
      HhzImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "llShop";
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      missingId = "ratingBar";
      // This id is written ratingBar in R, unlike the snake_case ids around it, so the layout must
      // declare it with exactly that name.
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "rlMoreShop";
      RelativeLayout rlMoreShop = rootView.findViewById(R.id.rl_more_shop);
      if (rlMoreShop == null) {
        break missingId;
      }

      missingId = "tvChoice";
      TextView tvChoice = rootView.findViewById(R.id.tv_choice);
      if (tvChoice == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // tvPrice resolves through com.lorroro.alibc.R and tvTitle through com.lorroro.base.R, so both ids
      // must be the ones those modules define.
      TextView tvPrice = rootView.findViewById(com.lorroro.alibc.R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRating";
      TextView tvRating = rootView.findViewById(R.id.tv_rating);
      if (tvRating == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException after
      // all lookups have passed.
      return new AdapterMallGoodsShopBinding((LinearLayout) rootView, ivIcon, ivMore, ivTag, llShop,
          ratingBar, rlMoreShop, tvChoice, tvName, tvNote, tvPrice, tvRating, tvTitle);
    }
    // Reached only by a break. concat joins the fixed prefix to the recorded field name, so a
    // missing rating bar gives a message ending in ratingBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
