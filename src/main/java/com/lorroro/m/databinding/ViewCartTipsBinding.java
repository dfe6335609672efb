/*
 * Inflates or binds the view_cart_tips layout under a RelativeLayout root and exposes an inner
 * RelativeLayout, a cart-count TextView and a share ImageView. The inflate overloads call bind,
 * which looks up the three ids one by one and throws on the first one missing.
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

public final class ViewCartTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under id rlBase, which is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final TextView cartNum;

  /**
   * Holds the view found under id ivShare.
   */
  @NonNull
  public final ImageView shareIcon;

  private ViewCartTipsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLayout,
      @NonNull TextView cartNum, @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.cartNum = cartNum;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for the explicit addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(com.lorroro.m.R.layout.view_cart_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartTipsBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view currently being looked up
    String missingId;
    // The lookups run ivShare, rlBase, tvCartNum, so when several are missing the message names
    // the earliest in that order, for example "ivShare" before "rlBase".
    missingId: {
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "rlBase";
      RelativeLayout rlBase = rootView.findViewById(R.id.rlBase);
      if (rlBase == null) {
        break missingId;
      }

      missingId = "tvCartNum";
      TextView tvCartNum = rootView.findViewById(R.id.tvCartNum);
      if (tvCartNum == null) {
        break missingId;
      }

      // The lookup order differs from the constructor order: rlBase goes to baseLayout, tvCartNum
      // to cartNum and ivShare to shareIcon. Keep this mapping in step if either order changes.
      return new ViewCartTipsBinding((RelativeLayout) rootView, rlBase, tvCartNum, ivShare);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
