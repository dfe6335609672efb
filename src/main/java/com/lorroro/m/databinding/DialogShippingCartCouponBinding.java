/*
 * Binds the dialog_shipping_cart_coupon layout, a RelativeLayout root, to a TabLayout, an
 * ImageView and a ViewPager. The two inflate overloads build the tree and call bind. bind looks up
 * the three ids in order and either returns the holder or throws, naming the first id not found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class DialogShippingCartCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final ImageView vhIvBack;

  @NonNull
  public final ViewPager viewPager;

  private DialogShippingCartCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tableLayout, @NonNull ImageView vhIvBack, @NonNull ViewPager viewPager) {
    // Called only from bind once all three views are known to be non-null.
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.vhIvBack = vhIvBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingCartCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingCartCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this root rather than the
    // parent; attaching is done only when asked.
    View root = inflater.inflate(R.layout.dialog_shipping_cart_coupon, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingCartCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving through any break skips construction, and id keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.vh_iv_back;
      ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
      if (vhIvBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new DialogShippingCartCouponBinding((RelativeLayout) rootView, tableLayout, vhIvBack,
          viewPager);
    }
    // Example: with viewPager absent, tableLayout and vh_iv_back resolve, the third break leaves
    // id at R.id.viewPager, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
