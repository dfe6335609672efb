/*
 * Binds the item_coupon_filter layout, giving typed fields for two edit texts, a Flow2Layout, a
 * LinearLayout, two text views and the RelativeLayout root. Both inflate overloads route through
 * bind, where each child is looked up once in a fixed order and the holder is created only if all
 * six are found; the fields are final, so a caller that needs a fresh view hierarchy must bind
 * again.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemCouponFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final Flow2Layout flFilter;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemCouponFilterBinding(@NonNull RelativeLayout root, @NonNull EditText etMax,
      @NonNull EditText etMin, @NonNull Flow2Layout flFilter, @NonNull LinearLayout llPrice,
      @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.etMax = etMax;
    this.etMin = etMin;
    this.flFilter = flFilter;
    this.llPrice = llPrice;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params to the root; attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order et_max, et_min, fl_filter, ll_price, tv_select, tv_title and stop
      // at the first miss, so with et_min and tv_title both absent the exception names only
      // et_min.
      EditText etMax = ViewBindings.findChildViewById(rootView, R.id.et_max);
      if (etMax == null) {
        id = R.id.et_max;
        break missingId;
      }

      EditText etMin = ViewBindings.findChildViewById(rootView, R.id.et_min);
      if (etMin == null) {
        id = R.id.et_min;
        break missingId;
      }

      // The result is assigned straight to Flow2Layout, so a view with id fl_filter of a different
      // type fails with ClassCastException rather than the missing-view message.
      Flow2Layout flFilter = ViewBindings.findChildViewById(rootView, R.id.fl_filter);
      if (flFilter == null) {
        id = R.id.fl_filter;
        break missingId;
      }

      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, R.id.ll_price);
      if (llPrice == null) {
        id = R.id.ll_price;
        break missingId;
      }

      TextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
      if (tvSelect == null) {
        id = R.id.tv_select;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found.
      return new ItemCouponFilterBinding((RelativeLayout) rootView, etMax, etMin, flFilter, llPrice,
          tvSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
