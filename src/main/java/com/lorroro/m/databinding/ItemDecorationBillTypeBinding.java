/*
 * Binds the item_decoration_bill_type layout: a LinearLayout root with an HhzImageView icon and a
 * tv_type TextView. inflate loads the layout and defers to bind. bind finds iv_icon and then
 * tv_type, and either builds the holder or throws a NullPointerException carrying the resource
 * name of the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationBillTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final TextView tvType;

  private ItemDecorationBillTypeBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.item_decoration_bill_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationBillTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result is cast to HhzImageView at this assignment, so a view of another type under
      // iv_icon throws ClassCastException rather than the missing-view error.
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      return new ItemDecorationBillTypeBinding((LinearLayout) rootView, ivIcon, tvType);
    }
    // Runs only after a break from the block above, with id holding the first lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
