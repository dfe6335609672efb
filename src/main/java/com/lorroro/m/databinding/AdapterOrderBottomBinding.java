/*
 * Holds typed references to the views of the adapter_order_bottom layout, whose root must be a
 * LinearLayout. Callers can inflate the layout through either inflate method or hand an already
 * inflated tree to bind. Both routes end in bind, which looks up nine child views by id and builds
 * the holder. All fields are final, so one instance stays tied to one view tree.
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

import com.lorroro.m.R;

public final class AdapterOrderBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView confirmTimeText;

  @NonNull
  public final TextView orderNText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final RelativeLayout orderNumLayout;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView sendTimeText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Arguments follow this signature rather than the field order. Because orderNText,
   * orderNumText and orderText are all TextView, swapping two of them would still compile and
   * would bind the wrong views.
   */
  private AdapterOrderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTimeText, @NonNull LinearLayout amountLayout,
      @NonNull TextView confirmTimeText, @NonNull TextView orderNText,
      @NonNull TextView orderNumText, @NonNull TextView orderText,
      @NonNull RelativeLayout orderNumLayout, @NonNull TextView payTimeText,
      @NonNull TextView sendTimeText) {
    this.rootView = rootView;
    this.addTimeText = addTimeText;
    this.amountLayout = amountLayout;
    this.confirmTimeText = confirmTimeText;
    this.orderNText = orderNText;
    this.orderNumText = orderNumText;
    this.orderText = orderText;
    this.orderNumLayout = orderNumLayout;
    this.payTimeText = payTimeText;
    this.sendTimeText = sendTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when the caller wants the view attached.
    // With true it would return the parent instead of the new root, and bind would then search the
    // wrong tree. Passing parent still lets the inflater build layout parameters that suit that
    // parent.
    View root = inflater.inflate(R.layout.adapter_order_bottom, parent, false);
    // An attachToParent value of true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBottomBinding bind(@NonNull View rootView) {
    // The labeled block gives failures a single exit. Each null lookup records its name and breaks
    // out, so the throw is reached only after missingId is set. Only the first missing view, in
    // this check order, is reported.
    String missingId;
    missingId: {
      LinearLayout amountLayout = rootView.findViewById(R.id.llAmount);
      if (amountLayout == null) {
        missingId = "llAmount";
        break missingId;
      }

      RelativeLayout orderNumLayout = rootView.findViewById(R.id.ll_order_num);
      if (orderNumLayout == null) {
        missingId = "llOrderNum";
        break missingId;
      }

      TextView addTimeText = rootView.findViewById(R.id.tv_add_time);
      if (addTimeText == null) {
        missingId = "tvAddTime";
        break missingId;
      }

      TextView confirmTimeText = rootView.findViewById(R.id.tv_confirm_time);
      if (confirmTimeText == null) {
        missingId = "tvConfirmTime";
        break missingId;
      }

      TextView orderText = rootView.findViewById(R.id.tv_order);
      if (orderText == null) {
        missingId = "tvOrder";
        break missingId;
      }

      TextView orderNText = rootView.findViewById(R.id.tv_order_n);
      if (orderNText == null) {
        missingId = "tvOrderN";
        break missingId;
      }

      TextView orderNumText = rootView.findViewById(R.id.tv_order_num);
      if (orderNumText == null) {
        missingId = "tvOrderNum";
        break missingId;
      }

      TextView payTimeText = rootView.findViewById(R.id.tv_pay_time);
      if (payTimeText == null) {
        missingId = "tvPayTime";
        break missingId;
      }

      TextView sendTimeText = rootView.findViewById(R.id.tv_send_time);
      if (sendTimeText == null) {
        missingId = "tvSendTime";
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout, for example
      // when bind receives a child view instead of the layout root.
      return new AdapterOrderBottomBinding((LinearLayout) rootView, addTimeText, amountLayout,
          confirmTimeText, orderNText, orderNumText, orderText, orderNumLayout, payTimeText,
          sendTimeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
