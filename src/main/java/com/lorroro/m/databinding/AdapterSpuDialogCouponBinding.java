/*
 * Binds the adapter_spu_dialog_coupon layout, a RelativeLayout root with ten required children, to
 * one typed field per child. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up every child in declaration order and constructs the object only after all ten are
 * found. The order decides the error: if both iv_state and tv_use are absent, the
 * NullPointerException names "ivState", because the first failed lookup breaks out. Two of the ids
 * come from other modules' R classes, so the layout and those modules must stay in step.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterSpuDialogCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAssume;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  /**
   * Held as a plain View, so whatever widget carries id view is accepted without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the order used in bind's constructor call, since every parameter
   * after root besides view is a TextView or layout whose types cannot catch a swap.
   */
  private AdapterSpuDialogCouponBinding(@NonNull RelativeLayout root, @NonNull ImageView ivState,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAssume, @NonNull TextView tvPrice,
      @NonNull TextView tvReceive, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUse, @NonNull View view) {
    this.root = root;
    this.ivState = ivState;
    this.llPrice = llPrice;
    this.tvAssume = tvAssume;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterSpuDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpuDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the RelativeLayout root, not the parent;
    // addView performs any attaching afterwards.
    View root = inflater.inflate(R.layout.adapter_spu_dialog_coupon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpuDialogCouponBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so the message after the labeled block names
    // the first child that was not found.
    String missingId;
    missingId: {
      missingId = "ivState";
      // A view found under iv_state that is not an ImageView makes this cast throw
      // ClassCastException rather than reach the missing-id message.
      ImageView ivState = (ImageView) rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        break missingId;
      }

      missingId = "llPrice";
      LinearLayout llPrice = (LinearLayout) rootView.findViewById(R.id.ll_price);
      if (llPrice == null) {
        break missingId;
      }

      missingId = "tvAssume";
      TextView tvAssume = (TextView) rootView.findViewById(R.id.tv_assume);
      if (tvAssume == null) {
        break missingId;
      }

      missingId = "tvPrice";
      // This id constant comes from com.lorroro.alibc.R, not this module's R, so the layout's
      // tv_price must resolve to that same id. Removing it from that module breaks compilation
      // here.
      TextView tvPrice = (TextView) rootView.findViewById(com.lorroro.alibc.R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvReceive";
      TextView tvReceive = (TextView) rootView.findViewById(R.id.tv_receive);
      if (tvReceive == null) {
        break missingId;
      }

      missingId = "tvTag";
      TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // Likewise taken from com.lorroro.base.R; the layout's tv_title must resolve to that id.
      TextView tvTitle = (TextView) rootView.findViewById(com.lorroro.base.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUse";
      TextView tvUse = (TextView) rootView.findViewById(R.id.tv_use);
      if (tvUse == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; any other type throws ClassCastException
      // after all children were found.
      return new AdapterSpuDialogCouponBinding((RelativeLayout) rootView, ivState, llPrice,
          tvAssume, tvPrice, tvReceive, tvTag, tvTime, tvTitle, tvUse, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
