/*
 * Gives typed access to the content container, back button and title bar of the
 * fragment_mall_shop_goods layout, whose root must be a LinearLayout. inflate creates the tree and
 * hands its root to bind. bind either returns a binding holding all three views or throws, naming
 * the first missing one.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class FragmentMallShopGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as RelativeLayout, so the view carrying R.id.rlTitleBar must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  private FragmentMallShopGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallShopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallShopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is bound; when attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_mall_shop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallShopGoodsBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Lookups run flContent, ivBack, rlTitleBar, so a layout lacking fl_content reports flContent
    // even if the other two are also absent.
    missingId: {
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new FragmentMallShopGoodsBinding((LinearLayout) rootView, flContent, ivBack,
          rlTitleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
