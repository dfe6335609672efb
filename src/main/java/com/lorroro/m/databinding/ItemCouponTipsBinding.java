/*
 * Binds the item_coupon_tips layout: a CircleImageView with id coupon_tips_icon_iv and the
 * RelativeLayout root, which also appears as couponTipsLl. bind first requires the icon child and
 * only then takes the root as couponTipsLl, so couponTipsLl and getRoot() refer to the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.CircleImageView;
import com.lorroro.m.R;

public final class ItemCouponTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView couponTipsIconIv;

  @NonNull
  public final RelativeLayout couponTipsLl;

  private ItemCouponTipsBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView couponTipsIconIv, @NonNull RelativeLayout couponTipsLl) {
    this.root = root;
    this.couponTipsIconIv = couponTipsIconIv;
    this.couponTipsLl = couponTipsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; with
    // attachToParent true a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_coupon_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      CircleImageView couponTipsIconIv = ViewBindings.findChildViewById(rootView,
          R.id.coupon_tips_icon_iv);
      if (couponTipsIconIv == null) {
        id = R.id.coupon_tips_icon_iv;
        break missingId;
      }

      // This cast comes after the icon check, so a root of the wrong type raises
      // ClassCastException only when the icon exists; a missing icon is reported first.
      RelativeLayout couponTipsLl = (RelativeLayout) rootView;

      return new ItemCouponTipsBinding((RelativeLayout) rootView, couponTipsIconIv, couponTipsLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
