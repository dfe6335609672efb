/*
 * Binds the item_transitional_page_rela_goods layout, whose root is a FrameLayout holding an image
 * view and a text view. bind finds both by their underscored resource IDs and throws if either is
 * absent; the inflate overloads just produce a root and call bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemTransitionalPageRelaGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names are camelCase while the looked-up resource IDs are iv_goods and tv_all, so
   * renaming the layout IDs means changing bind too.
   */
  @NonNull
  public final HhzImageView ivGoods;

  @NonNull
  public final TextView tvAll;

  private ItemTransitionalPageRelaGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivGoods, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitionalPageRelaGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitionalPageRelaGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transitional_page_rela_goods, parent, false);
    // Attaches only when asked, and in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitionalPageRelaGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_goods is checked before tv_all, so when both are missing the error names iv_goods.
      id = R.id.iv_goods;
      HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTransitionalPageRelaGoodsBinding((FrameLayout) rootView, ivGoods, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
