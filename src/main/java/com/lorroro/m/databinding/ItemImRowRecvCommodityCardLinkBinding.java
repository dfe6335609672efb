/*
 * Binds the item_im_row_recv_commodity_card_link layout to eight required views. Five of them make
 * up a card: the card container, image, title, price text and time text; the other three are the
 * user head image, the timestamp and the user id. The inflate overloads create the view tree and
 * pass it to bind. bind looks up each id in order, then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemImRowRecvCommodityCardLinkBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, so callers add or remove the
   * row through this view.
   */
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
  public final TextView timestamp;

  @NonNull
  public final TextView tvUserid;

  /**
   * Private, and reached only from bind after all eight lookups returned non-null views.
   */
  private ItemImRowRecvCommodityCardLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commodityCardLayout, @NonNull TextView commodityDescPrice,
      @NonNull TextView commodityDescTime, @NonNull HhzImageView commodityImage,
      @NonNull TextView commodityTitle, @NonNull HhzImageView ivUserhead,
      @NonNull TextView timestamp, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.commodityCardLayout = commodityCardLayout;
    this.commodityDescPrice = commodityDescPrice;
    this.commodityDescTime = commodityDescTime;
    this.commodityImage = commodityImage;
    this.commodityTitle = commodityTitle;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvUserid = tvUserid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImRowRecvCommodityCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent to resolve against and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImRowRecvCommodityCardLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card layout's own root, the view bind casts. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_im_row_recv_commodity_card_link, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true but no parent throws NullPointerException in addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImRowRecvCommodityCardLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so whichever check breaks out leaves id naming the
      // absent view.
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

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // All eight views were found here; the cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemImRowRecvCommodityCardLinkBinding((LinearLayout) rootView, commodityCardLayout,
          commodityDescPrice, commodityDescTime, commodityImage, commodityTitle, ivUserhead,
          timestamp, tvUserid);
    }
    // Example: if commodity_desc_time is absent, the message names package:id/commodity_desc_time.
    // commodity_image and the later ids are not checked, so more may be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
