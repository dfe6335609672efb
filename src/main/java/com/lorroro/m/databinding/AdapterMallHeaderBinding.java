/*
 * Binds the adapter_mall_header layout, exposing eight child views, one of them a
 * DigitalTimerView, as public final fields. Inflate builds the tree and passes its root to bind.
 * Bind finds each child by id in a fixed order and either returns a binding with all fields
 * non-null or throws, naming the first missing view. The root must be a LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivBg;

  @NonNull
  public final HhzImageView ivNext;

  /**
   * Declared as RelativeLayout, so the view under ll_activity must be one even though its prefix
   * matches the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llActivity;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * The view under the timer id must be a DigitalTimerView or a subclass, since the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final DigitalTimerView timer;

  private AdapterMallHeaderBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivBg,
      @NonNull HhzImageView ivNext, @NonNull RelativeLayout llActivity,
      @NonNull LinearLayout llBase, @NonNull LinearLayout llGoods, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlTime, @NonNull DigitalTimerView timer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivNext = ivNext;
    this.llActivity = llActivity;
    this.llBase = llBase;
    this.llGoods = llGoods;
    this.llTime = llTime;
    this.rlTime = rlTime;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_mall_header, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so a missing view can be reported by name.
    String missingId;
    // A break skips the return and reaches the throw, with missingId naming the view whose lookup
    // failed, for example rlTime when rl_time is absent.
    missingId: {
      missingId = "ivBg";
      HhzImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivNext";
      HhzImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      missingId = "llActivity";
      RelativeLayout llActivity = rootView.findViewById(R.id.ll_activity);
      if (llActivity == null) {
        break missingId;
      }

      missingId = "llBase";
      LinearLayout llBase = rootView.findViewById(R.id.ll_base);
      if (llBase == null) {
        break missingId;
      }

      missingId = "llGoods";
      LinearLayout llGoods = rootView.findViewById(R.id.ll_goods);
      if (llGoods == null) {
        break missingId;
      }

      missingId = "llTime";
      LinearLayout llTime = rootView.findViewById(R.id.ll_time);
      if (llTime == null) {
        break missingId;
      }

      missingId = "rlTime";
      RelativeLayout rlTime = rootView.findViewById(R.id.rl_time);
      if (rlTime == null) {
        break missingId;
      }

      missingId = "timer";
      DigitalTimerView timer = rootView.findViewById(R.id.timer);
      if (timer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or ClassCastException is thrown after all eight
      // lookups have passed.
      return new AdapterMallHeaderBinding((LinearLayout) rootView, ivBg, ivNext, llActivity, llBase,
          llGoods, llTime, rlTime, timer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
