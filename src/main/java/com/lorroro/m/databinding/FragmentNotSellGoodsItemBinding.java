/*
 * Binds the goods item layout, which has a RelativeLayout root, to its name text, picture and
 * price text views. Both inflate overloads hand the inflated view to bind. bind checks the three
 * children in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first absent ID.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentNotSellGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final HhzImageView goodsPicIv;

  @NonNull
  public final TextView goodsPriceTv;

  private FragmentNotSellGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull HhzImageView goodsPicIv,
      @NonNull TextView goodsPriceTv) {
    this.root = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsPicIv = goodsPicIv;
    this.goodsPriceTv = goodsPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotSellGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSellGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_not_sell_goods_item, parent, false);
    // addView runs only when attachToParent is true, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotSellGoodsItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.goods_name_tv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_pic_iv;
      HhzImageView goodsPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPicIv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentNotSellGoodsItemBinding((RelativeLayout) rootView, goodsNameTv, goodsPicIv,
          goodsPriceTv);
    }
    // getResourceName returns the full package:type/entry name. If the picture view is absent, the
    // message is the fixed prefix followed by the resource name of goods_pic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
