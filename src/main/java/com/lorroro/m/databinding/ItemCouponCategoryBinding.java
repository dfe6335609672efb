/*
 * Binds the item_coupon_category layout: a RelativeLayout root, exposed a second time as
 * container, and the tv_item text view inside it. Inflation hands the new view to bind, which
 * finds tv_item and refuses to build the holder without it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemCouponCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvItem;

  private ItemCouponCategoryBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView tvItem) {
    this.root = root;
    this.container = container;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot() return the same object; this
      // cast runs before the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when tv_item is present.
      RelativeLayout container = (RelativeLayout) rootView;

      TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        id = R.id.tv_item;
        break missingId;
      }

      return new ItemCouponCategoryBinding((RelativeLayout) rootView, container, tvItem);
    }
    // For a missing tv_item the message ends with that view's resource name as returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
