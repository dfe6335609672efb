/*
 * Binds the adapter_order_message layout, which has a RelativeLayout root, to its two text views.
 * Inflation and binding of an existing tree both end in bind. bind checks each lookup in turn and
 * throws if one is missing. One of its ids is resolved from a different module's resource class.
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

import com.lorroro.m.R;

public final class AdapterOrderMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private AdapterOrderMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater keeps the return value as the inflated root; the manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderMessageBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Any view with id tv_name inside this tree matches. If the tree contained two such views,
      // the first one the traversal reaches would be used.
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        missingId = "tvName";
        break missingId;
      }

      // This id comes from com.lorroro.base.R, not com.lorroro.m.R. Renaming or removing it there makes
      // this lookup fail, reporting "tvTitle".
      TextView titleText = rootView.findViewById(com.lorroro.base.R.id.tvTitle);
      if (titleText == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterOrderMessageBinding((RelativeLayout) rootView, nameText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
