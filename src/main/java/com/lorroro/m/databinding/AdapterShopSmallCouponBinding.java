/*
 * Keeps typed references to the views of the adapter_shop_small_coupon layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree, optionally
 * add it to a parent, and pass it to bind. bind looks up each required child by id and builds the
 * object only when every lookup succeeds. The first absent child ends binding with a
 * NullPointerException naming its field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterShopSmallCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReceive;

  private AdapterShopSmallCouponBinding(@NonNull LinearLayout root, @NonNull LinearLayout rlItem,
      @NonNull TextView tvCoupon, @NonNull TextView tvDesc, @NonNull TextView tvReceive) {
    this.root = root;
    this.rlItem = rlItem;
    this.tvCoupon = tvCoupon;
    this.tvDesc = tvDesc;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterShopSmallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopSmallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so this call returns the inflated root rather than the parent. A
    // given parent still supplies layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_shop_small_coupon, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because a null parent makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopSmallCouponBinding bind(@NonNull View rootView) {
    // Set to the field name before each lookup, so a break leaves it naming the absent view; a
    // layout without tv_desc ends with "tvDesc".
    String missingId;
    missingId: {
      missingId = "rlItem";
      LinearLayout rlItem = (LinearLayout) rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      TextView tvCoupon = (TextView) rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvReceive";
      TextView tvReceive = (TextView) rootView.findViewById(R.id.tv_receive);
      if (tvReceive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterShopSmallCouponBinding((LinearLayout) rootView, rlItem, tvCoupon, tvDesc,
          tvReceive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
