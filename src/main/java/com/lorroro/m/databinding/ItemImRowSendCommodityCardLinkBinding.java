/*
 * Binds a chat row layout whose LinearLayout root has nine required children: a ConstraintLayout
 * card, four TextViews, two HhzImageViews, an ImageView and a ProgressBar. inflate creates the
 * tree without attaching it, optionally adds it to a parent, then calls bind. bind resolves every
 * child by id in a fixed order and hands them to the private constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming the missing id. A layout edit
 * that drops or renames one of these ids therefore fails on the first inflation.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowSendCommodityCardLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout commodityCardLayout;

  @NonNull
  public final TextView commodityDescPrice;

  @NonNull
  public final TextView commodityDescTime;

  @NonNull
  public final HhzImageView commodityImage;

  @NonNull
  public final TextView commodityTitle;

  @NonNull
  public final HhzImageView ivUserhead;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timestamp;

  private ItemImRowSendCommodityCardLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commodityCardLayout, @NonNull TextView commodityDescPrice,
      @NonNull TextView commodityDescTime, @NonNull HhzImageView commodityImage,
      @NonNull TextView commodityTitle, @NonNull HhzImageView ivUserhead,
      @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.commodityCardLayout = commodityCardLayout;
    this.commodityDescPrice = commodityDescPrice;
    this.commodityDescTime = commodityDescTime;
    this.commodityImage = commodityImage;
    this.commodityTitle = commodityTitle;
    this.ivUserhead = ivUserhead;
    this.msgStatus = msgStatus;
    this.progressBar = progressBar;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowSendCommodityCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowSendCommodityCardLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is decided by the
    // flag below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_im_row_send_commodity_card_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowSendCommodityCardLinkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The ids ivUserhead, msgStatus, progressBar and timestamp are also resolved, with the same
    // view types, by the connect-card and rich-text send bindings in this package.
    missingId: {
      id = R.id.commodity_card_layout;
      ConstraintLayout commodityCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (commodityCardLayout == null) {
        break missingId;
      }

      id = R.id.commodity_desc_price;
      TextView commodityDescPrice = ViewBindings.findChildViewById(rootView, id);
      if (commodityDescPrice == null) {
        break missingId;
      }

      id = R.id.commodity_desc_time;
      TextView commodityDescTime = ViewBindings.findChildViewById(rootView, id);
      if (commodityDescTime == null) {
        break missingId;
      }

      id = R.id.commodity_image;
      // findChildViewById infers its return type from the variable. A view of another class at
      // commodity_image fails with ClassCastException here, not with the missing-view message.
      HhzImageView commodityImage = ViewBindings.findChildViewById(rootView, id);
      if (commodityImage == null) {
        break missingId;
      }

      id = R.id.commodity_title;
      TextView commodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (commodityTitle == null) {
        break missingId;
      }

      id = R.id.ivUserhead;
      HhzImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.msgStatus;
      ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. If the layout's root changes type, this line fails with
      // ClassCastException rather than the missing-view message.
      return new ItemImRowSendCommodityCardLinkBinding((LinearLayout) rootView, commodityCardLayout,
          commodityDescPrice, commodityDescTime, commodityImage, commodityTitle, ivUserhead,
          msgStatus, progressBar, timestamp);
    }
    // This is reached only through a break, and id holds the lookup that failed. For example, if
    // commodity_title is missing, the message ends in id/commodity_title and the ids after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
