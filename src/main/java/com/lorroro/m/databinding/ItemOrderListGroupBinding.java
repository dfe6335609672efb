/*
 * Holds typed references to the views of the item_order_list_group layout: a DigitalTimerView, an
 * HhzImageView, a LinearLayout and three TextViews under a RelativeLayout root. Both inflate
 * overloads pass the inflated root to bind, which resolves the six children in a fixed order and
 * builds the binding only when every one is found. The Java field names differ from the layout
 * ids: for example, countdownView is bound from cutDownView and timeLayout from lin_time.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemOrderListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DigitalTimerView countdownView;

  @NonNull
  public final HhzImageView shopIconImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView skuStatusText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView timeEndText;

  /**
   * Only bind calls this, once all six lookups have succeeded.
   */
  private ItemOrderListGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull DigitalTimerView cutDownView, @NonNull HhzImageView ivShopIcon,
      @NonNull LinearLayout linTime, @NonNull TextView tvSkuStatus, @NonNull TextView tvStoreName,
      @NonNull TextView tvTimeEnd) {
    this.root = rootView;
    this.countdownView = cutDownView;
    this.shopIconImage = ivShopIcon;
    this.timeLayout = linTime;
    this.skuStatusText = tvSkuStatus;
    this.storeNameText = tvStoreName;
    this.timeEndText = tvTimeEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the view layout params for that parent
    // without adding it. The explicit addView below then attaches it, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The ids here mix camel case and snake case. Each must match the layout exactly, or the
      // lookup returns null and bind throws.
      id = R.id.cutDownView;
      DigitalTimerView cutDownView = ViewBindings.findChildViewById(rootView, id);
      if (cutDownView == null) {
        break missingId;
      }

      id = R.id.iv_shop_icon;
      HhzImageView ivShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShopIcon == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.tv_sku_status;
      TextView tvSkuStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; otherwise ClassCastException is thrown.
      return new ItemOrderListGroupBinding((RelativeLayout) rootView, cutDownView, ivShopIcon,
          linTime, tvSkuStatus, tvStoreName, tvTimeEnd);
    }
    // With both lin_time and tv_time_end absent, the message names lin_time, the earlier of the
    // two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
