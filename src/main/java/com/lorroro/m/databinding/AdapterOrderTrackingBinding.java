/*
 * Gives typed access to the adapter_order_tracking layout: a RelativeLayout root holding two
 * images, a nested layout and two text views. Both inflate overloads hand the new tree to bind.
 * bind resolves each id in order, throws on the first one missing, and otherwise constructs the
 * holder. After construction, every field refers to a view in that one tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order here differs from the field declaration order: moreImage comes second,
   * before baseLayout. addressImage and moreImage are both ImageView, so swapping them in the call
   * would compile and bind the wrong images.
   */
  private AdapterOrderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressImage, @NonNull ImageView moreImage,
      @NonNull RelativeLayout baseLayout, @NonNull TextView messageText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressImage = addressImage;
    this.moreImage = moreImage;
    this.baseLayout = baseLayout;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the inflated root rather than the
    // parent. A true attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.adapter_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderTrackingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView addressImage = rootView.findViewById(R.id.iv_address);
      if (addressImage == null) {
        missingId = "ivAddress";
        break missingId;
      }

      ImageView moreImage = rootView.findViewById(R.id.iv_more);
      if (moreImage == null) {
        missingId = "ivMore";
        break missingId;
      }

      // The rl_base view must be a RelativeLayout, otherwise this typed assignment throws
      // ClassCastException.
      RelativeLayout baseLayout = rootView.findViewById(R.id.rl_base);
      if (baseLayout == null) {
        missingId = "rlBase";
        break missingId;
      }

      TextView messageText = rootView.findViewById(R.id.tv_message);
      if (messageText == null) {
        missingId = "tvMessage";
        break missingId;
      }

      TextView timeText = rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        missingId = "tvTime";
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new AdapterOrderTrackingBinding((RelativeLayout) rootView, addressImage, moreImage,
          baseLayout, messageText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
