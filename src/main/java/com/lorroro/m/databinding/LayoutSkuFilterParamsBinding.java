/*
 * Binds layout_sku_filter_params, a LinearLayout root with a FlexboxLayout and a TextView for an
 * attribute name. inflate builds the tree and defers to bind, which looks the two views up in
 * order and returns them with the root in a final holder. A missing view stops the search at once,
 * and the thrown NullPointerException names only that first absence.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;

public final class LayoutSkuFilterParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flSkuAttr;

  @NonNull
  public final TextView tvAttrName;

  private LayoutSkuFilterParamsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flSkuAttr, @NonNull TextView tvAttrName) {
    this.rootView = rootView;
    this.flSkuAttr = flSkuAttr;
    this.tvAttrName = tvAttrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkuFilterParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkuFilterParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached separately below.
    View root = inflater.inflate(R.layout.layout_sku_filter_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkuFilterParamsBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if that view is missing.
    String missingId;
    // Breaking out of this labeled block skips the return and reaches the throw with whichever
    // name was set last; for example, if both views are missing the message ends in flSkuAttr,
    // since tvAttrName is never searched.
    missingId: {
      missingId = "flSkuAttr";
      FlexboxLayout flSkuAttr = (FlexboxLayout) rootView.findViewById(R.id.flSkuAttr);
      if (flSkuAttr == null) {
        break missingId;
      }

      missingId = "tvAttrName";
      TextView tvAttrName = (TextView) rootView.findViewById(R.id.tvAttrName);
      if (tvAttrName == null) {
        break missingId;
      }

      return new LayoutSkuFilterParamsBinding((LinearLayout) rootView, flSkuAttr, tvAttrName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
