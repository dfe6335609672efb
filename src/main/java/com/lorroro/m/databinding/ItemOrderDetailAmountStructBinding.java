/*
 * Holds typed references to the views of the item_order_detail_amount_struct layout: an
 * HhzImageView and two TextViews under a RelativeLayout root. Both inflate overloads hand the
 * inflated root to bind. bind finds the three children in a fixed order and either builds the
 * binding with all of them or throws, naming the first missing id.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemOrderDetailAmountStructBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final HhzImageView iconImage;

  @NonNull
  public final TextView amountNameText;

  @NonNull
  public final TextView amountValueText;

  /**
   * Private; values arrive only from bind, which has already rejected nulls.
   */
  private ItemOrderDetailAmountStructBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull TextView tvAmountName,
      @NonNull TextView tvAmountValue) {
    this.root = rootView;
    this.iconImage = ivIcon;
    this.amountNameText = tvAmountName;
    this.amountValueText = tvAmountValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderDetailAmountStructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailAmountStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is forced to false. Attaching is
    // done by the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_amount_struct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailAmountStructBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmountName;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails with ClassCastException for any other
      // view type.
      return new ItemOrderDetailAmountStructBinding((RelativeLayout) rootView, ivIcon, tvAmountName,
          tvAmountValue);
    }
    // For a missing tvAmountValue, id still equals R.id.tvAmountValue here, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
