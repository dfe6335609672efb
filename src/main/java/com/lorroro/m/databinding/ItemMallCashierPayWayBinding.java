/*
 * Holds the views of a row showing one pay channel: an HhzImageView, an ImageView and two text
 * views under a LinearLayout root. inflate creates the layout, optionally adds it to a parent and
 * hands the root to bind. bind resolves the four children by id in order, stops at the first one
 * absent and throws with that id's resource name. When all four are present, the private
 * constructor stores them in public final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallCashierPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView icon;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView payway;

  private ItemMallCashierPayWayBinding(@NonNull LinearLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull ImageView ivSelected, @NonNull TextView tvChannel,
      @NonNull TextView tvPayway) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.selected = ivSelected;
    this.channel = tvChannel;
    this.payway = tvPayway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCashierPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCashierPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means parent lends only layout params at
    // inflation time. A null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.item_mall_cashier_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCashierPayWayBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // This id uses an underscore, tv_channel, unlike the other three, and the channel field is
      // filled from it.
      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvPayway;
      TextView tvPayway = ViewBindings.findChildViewById(rootView, id);
      if (tvPayway == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views, so every field is non-null as
      // annotated. The root must still be a LinearLayout for the cast to pass.
      return new ItemMallCashierPayWayBinding((LinearLayout) rootView, ivIcon, ivSelected,
          tvChannel, tvPayway);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
