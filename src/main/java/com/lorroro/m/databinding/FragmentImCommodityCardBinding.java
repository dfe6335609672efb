/*
 * Binds the fragment_im_commodity_card layout, whose root is a ConstraintLayout, to typed fields
 * for the card's six child views. The inflate overloads create the view tree and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the children in
 * declaration order. It returns a binding only when every one is present; otherwise it throws with
 * the resource name of the first missing id.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentImCommodityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendCommodityLink;

  @NonNull
  public final ImageView commodityClose;

  @NonNull
  public final TextView commodityDescPrice;

  @NonNull
  public final TextView commodityDescTime;

  @NonNull
  public final HhzImageView commodityPic;

  @NonNull
  public final TextView commodityTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentImCommodityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendCommodityLink, @NonNull ImageView commodityClose,
      @NonNull TextView commodityDescPrice, @NonNull TextView commodityDescTime,
      @NonNull HhzImageView commodityPic, @NonNull TextView commodityTitle) {
    this.rootView = rootView;
    this.btnSendCommodityLink = btnSendCommodityLink;
    this.commodityClose = commodityClose;
    this.commodityDescPrice = commodityDescPrice;
    this.commodityDescTime = commodityDescTime;
    this.commodityPic = commodityPic;
    this.commodityTitle = commodityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImCommodityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImCommodityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only lends its layout
    // parameters and the addView call below decides attachment. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_commodity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImCommodityCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that failed. For
    // example, if commodity_pic is absent, the four earlier views are found and the exception
    // names commodity_pic. commodity_title is never searched in that case.
    missingId: {
      id = R.id.btn_send_commodity_link;
      TextView btnSendCommodityLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCommodityLink == null) {
        break missingId;
      }

      id = R.id.commodity_close;
      ImageView commodityClose = ViewBindings.findChildViewById(rootView, id);
      if (commodityClose == null) {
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

      id = R.id.commodity_pic;
      HhzImageView commodityPic = ViewBindings.findChildViewById(rootView, id);
      if (commodityPic == null) {
        break missingId;
      }

      id = R.id.commodity_title;
      TextView commodityTitle = ViewBindings.findChildViewById(rootView, id);
      if (commodityTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type passed to
      // bind would raise ClassCastException here.
      return new FragmentImCommodityCardBinding((ConstraintLayout) rootView, btnSendCommodityLink,
          commodityClose, commodityDescPrice, commodityDescTime, commodityPic, commodityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
