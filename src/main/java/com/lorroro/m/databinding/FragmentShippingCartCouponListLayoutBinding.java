/*
 * Turns the fragment_shipping_cart_coupon_list_layout layout into typed references to its views.
 * Both inflate overloads inflate that resource and then pass its root to bind. bind requires two
 * descendants, a RecyclerView and an HHZLoadingView, and wraps them with the RelativeLayout root,
 * which getRoot returns.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentShippingCartCouponListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final HHZLoadingView loadView;

  private FragmentShippingCartCouponListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView couponList, @NonNull HHZLoadingView loadView) {
    this.root = rootView;
    this.couponList = couponList;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentShippingCartCouponListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingCartCouponListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only shapes the root's LayoutParams. With attachToRoot false, the
    // returned view is the root itself.
    View root = inflater.inflate(R.layout.fragment_shipping_cart_coupon_list_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingCartCouponListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.loadView;
      HHZLoadingView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new FragmentShippingCartCouponListLayoutBinding((RelativeLayout) rootView, couponList,
          loadView);
    }
    // If coupon_list is missing, id is still that id when the loop exits, so loadView is never
    // checked and the message names coupon_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
