/*
 * Wraps the adapter_mall_goods_params layout so callers reach its child views through fields
 * instead of repeated lookups. Both inflate methods build the view tree and hand its root to bind.
 * Bind finds ten child views by id in a fixed order and stores them in public final fields. It
 * either returns a binding with every field non-null or throws, so the layout must carry all ten
 * ids and have a LinearLayout at its root.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class AdapterMallGoodsParamsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it only through getRoot from the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llMeal;

  @NonNull
  public final LinearLayout llMoreImgs;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final BetterRecyclerView rlMeal;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvParamsDesc;

  @NonNull
  public final TextView tvTitle;

  private AdapterMallGoodsParamsBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llColor, @NonNull LinearLayout llMeal, @NonNull LinearLayout llMoreImgs,
      @NonNull LinearLayout llParams, @NonNull BetterRecyclerView rlMeal,
      @NonNull TextView tvColor, @NonNull TextView tvParams, @NonNull TextView tvParamsDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llColor = llColor;
    this.llMeal = llMeal;
    this.llMoreImgs = llMoreImgs;
    this.llParams = llParams;
    this.rlMeal = rlMeal;
    this.tvColor = tvColor;
    this.tvParams = tvParams;
    this.tvParamsDesc = tvParamsDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallGoodsParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view itself rather than the parent,
    // which bind needs in order to cast it to LinearLayout. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.adapter_mall_goods_params, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsParamsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // A break leaves this labeled block straight for the throw below and skips the return, so
    // missingId then names the first view not found. For example, if ll_meal is absent, the
    // message ends in llMeal and the later lookups never run.
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "llColor";
      LinearLayout llColor = rootView.findViewById(R.id.ll_color);
      if (llColor == null) {
        break missingId;
      }

      missingId = "llMeal";
      LinearLayout llMeal = rootView.findViewById(R.id.ll_meal);
      if (llMeal == null) {
        break missingId;
      }

      missingId = "llMoreImgs";
      LinearLayout llMoreImgs = rootView.findViewById(R.id.ll_more_imgs);
      if (llMoreImgs == null) {
        break missingId;
      }

      missingId = "llParams";
      LinearLayout llParams = rootView.findViewById(R.id.ll_params);
      if (llParams == null) {
        break missingId;
      }

      missingId = "rlMeal";
      // findViewById returns the type the variable asks for, so the view under rl_meal must be a
      // BetterRecyclerView or a subclass, or a ClassCastException follows.
      BetterRecyclerView rlMeal = rootView.findViewById(R.id.rl_meal);
      if (rlMeal == null) {
        break missingId;
      }

      missingId = "tvColor";
      TextView tvColor = rootView.findViewById(R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      missingId = "tvParams";
      TextView tvParams = rootView.findViewById(R.id.tv_params);
      if (tvParams == null) {
        break missingId;
      }

      missingId = "tvParamsDesc";
      TextView tvParamsDesc = rootView.findViewById(R.id.tv_params_desc);
      if (tvParamsDesc == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // This id comes from com.lorroro.base.R, not the app module's R, so the layout must use that
      // shared id.
      TextView tvTitle = rootView.findViewById(com.lorroro.base.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new AdapterMallGoodsParamsBinding((LinearLayout) rootView, line, llColor, llMeal,
          llMoreImgs, llParams, rlMeal, tvColor, tvParams, tvParamsDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
