/*
 * Inflates or binds the img_num_goods layout under a RelativeLayout root and exposes its icon
 * ImageView and two TextViews, num and type. Both inflate overloads funnel into bind, which
 * resolves the three ids in a fixed order and throws on the first one that is absent.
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

/**
 * 包含标注及数字的视图
 */
public final class ImgNumGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconUser;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView type;

  private ImgNumGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconUser,
      @NonNull TextView num, @NonNull TextView type) {
    this.rootView = rootView;
    this.iconUser = iconUser;
    this.num = num;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgNumGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgNumGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView call, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(com.lorroro.m.R.layout.img_num_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgNumGoodsBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // Each lookup records its id name before searching, and a null result breaks straight to the
    // throw below, so the message names exactly the view that failed.
    missingId: {
      missingId = "ivIconUser";
      ImageView iconUser = rootView.findViewById(R.id.ivIconUser);
      if (iconUser == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView num = rootView.findViewById(R.id.tvNum);
      if (num == null) {
        break missingId;
      }

      // The lookups run ivIconUser, tvNum, tvType; if both tvNum and tvType are absent, the
      // message ends in "tvNum" because the search stops there.
      missingId = "tvType";
      TextView type = rootView.findViewById(R.id.tvType);
      if (type == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImgNumGoodsBinding((RelativeLayout) rootView, iconUser, num, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
