/*
 * Wraps the adapter_mall_category_classify layout, a FrameLayout root holding four numbered groups
 * of an HhzImageView, a LinearLayout and a TextView plus a RelativeLayout, in a typed holder. The
 * inflate overloads pass the new view to bind, which searches thirteen children in a fixed order:
 * the four images, then the four layouts, then rl_base, then the four texts. The rlItem field
 * needs no search, since it is the root itself. The first absent id stops binding with a
 * NullPointerException that names it, so fields are either all set or the holder is never built.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AdapterMallCategoryClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The digit suffix links fields across kinds: ivGoods1, llGoods1 and tvGoods1 come from
   * iv_goods_1, ll_goods_1 and tv_goods_1, and likewise for 2, 3 and 4.
   */
  @NonNull
  public final HhzImageView ivGoods1;

  @NonNull
  public final HhzImageView ivGoods2;

  @NonNull
  public final HhzImageView ivGoods3;

  @NonNull
  public final HhzImageView ivGoods4;

  @NonNull
  public final LinearLayout llGoods1;

  @NonNull
  public final LinearLayout llGoods2;

  @NonNull
  public final LinearLayout llGoods3;

  @NonNull
  public final LinearLayout llGoods4;

  @NonNull
  public final RelativeLayout rlBase;

  /**
   * Set to the root view in bind, so rlItem and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rlItem;

  @NonNull
  public final TextView tvGoods1;

  @NonNull
  public final TextView tvGoods2;

  @NonNull
  public final TextView tvGoods3;

  @NonNull
  public final TextView tvGoods4;

  private AdapterMallCategoryClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivGoods1, @NonNull HhzImageView ivGoods2,
      @NonNull HhzImageView ivGoods3, @NonNull HhzImageView ivGoods4,
      @NonNull LinearLayout llGoods1, @NonNull LinearLayout llGoods2,
      @NonNull LinearLayout llGoods3, @NonNull LinearLayout llGoods4,
      @NonNull RelativeLayout rlBase, @NonNull FrameLayout rlItem, @NonNull TextView tvGoods1,
      @NonNull TextView tvGoods2, @NonNull TextView tvGoods3, @NonNull TextView tvGoods4) {
    this.rootView = rootView;
    this.ivGoods1 = ivGoods1;
    this.ivGoods2 = ivGoods2;
    this.ivGoods3 = ivGoods3;
    this.ivGoods4 = ivGoods4;
    this.llGoods1 = llGoods1;
    this.llGoods2 = llGoods2;
    this.llGoods3 = llGoods3;
    this.llGoods4 = llGoods4;
    this.rlBase = rlBase;
    this.rlItem = rlItem;
    this.tvGoods1 = tvGoods1;
    this.tvGoods2 = tvGoods2;
    this.tvGoods3 = tvGoods3;
    this.tvGoods4 = tvGoods4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallCategoryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallCategoryClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; a true attachToParent calls
    // addView on it and so needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_mall_category_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallCategoryClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so a break leaves it holding the id of the first
    // missing child for the message below.
    missingId: {
      // Images are checked first. A layout lacking both iv_goods_2 and tv_goods_4 therefore
      // reports iv_goods_2, the earlier one in this order.
      id = R.id.iv_goods_1;
      HhzImageView ivGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods1 == null) {
        break missingId;
      }

      id = R.id.iv_goods_2;
      HhzImageView ivGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods2 == null) {
        break missingId;
      }

      id = R.id.iv_goods_3;
      HhzImageView ivGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods3 == null) {
        break missingId;
      }

      id = R.id.iv_goods_4;
      HhzImageView ivGoods4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods4 == null) {
        break missingId;
      }

      // The four LinearLayouts are checked only after all four images have been found.
      id = R.id.ll_goods_1;
      LinearLayout llGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods1 == null) {
        break missingId;
      }

      id = R.id.ll_goods_2;
      LinearLayout llGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods2 == null) {
        break missingId;
      }

      id = R.id.ll_goods_3;
      LinearLayout llGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods3 == null) {
        break missingId;
      }

      id = R.id.ll_goods_4;
      LinearLayout llGoods4 = ViewBindings.findChildViewById(rootView, id);
      if (llGoods4 == null) {
        break missingId;
      }

      // rl_base is a separate RelativeLayout child and is searched like the others, unlike rlItem.
      id = R.id.rl_base;
      RelativeLayout rlBase = ViewBindings.findChildViewById(rootView, id);
      if (rlBase == null) {
        break missingId;
      }

      // The root cast comes after nine successful lookups. A root that is not a FrameLayout raises
      // ClassCastException here rather than a missing-id error.
      FrameLayout rlItem = (FrameLayout) rootView;

      // The four TextViews are searched last. A layout missing only tv_goods_1 passes every
      // earlier check and stops here.
      id = R.id.tv_goods_1;
      TextView tvGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_2;
      TextView tvGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_3;
      TextView tvGoods3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods3 == null) {
        break missingId;
      }

      id = R.id.tv_goods_4;
      TextView tvGoods4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods4 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root is cast again for the
      // rootView field.
      return new AdapterMallCategoryClassifyBinding((FrameLayout) rootView, ivGoods1, ivGoods2,
          ivGoods3, ivGoods4, llGoods1, llGoods2, llGoods3, llGoods4, rlBase, rlItem, tvGoods1,
          tvGoods2, tvGoods3, tvGoods4);
    }
    // getResourceName gives the package:id/entry form of the missing id, e.g. ending in id/rl_base
    // when that child is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
