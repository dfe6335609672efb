/*
 * Gives typed access to the views of the item_flash_sale layout, a RelativeLayout holding the
 * goods image, name, description, hint, price and prime price, an ImageView and a tv_go TextView.
 * inflate builds the view tree and passes the root to bind. bind finds each required child by ID,
 * stops at the first one absent and throws an error naming it; otherwise it builds the binding.
 * All fields are final and set once in the private constructor, so a binding keeps the views it
 * was built from.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFlashSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout goodsData;

  @NonNull
  public final TextView goodsDescrip;

  @NonNull
  public final TextView goodsHint;

  @NonNull
  public final HhzImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsPrimePrice;

  @NonNull
  public final ImageView ivTakeUp;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so linSku and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linSku;

  @NonNull
  public final TextView tvGo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemFlashSaleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout goodsData,
      @NonNull TextView goodsDescrip, @NonNull TextView goodsHint, @NonNull HhzImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice, @NonNull TextView goodsPrimePrice,
      @NonNull ImageView ivTakeUp, @NonNull RelativeLayout linSku, @NonNull TextView tvGo) {
    this.root = rootView;
    this.goodsData = goodsData;
    this.goodsDescrip = goodsDescrip;
    this.goodsHint = goodsHint;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsPrimePrice = goodsPrimePrice;
    this.ivTakeUp = ivTakeUp;
    this.linSku = linSku;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true. A non-null parent
    // still supplies the root's layout params, and the addView below does the attaching, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break leaves the block with id holding the failed ID, and success returns from inside
    // it. Lookups run in this order, so if goods_hint and tv_go were both absent, the message
    // names goods_hint.
    missingId: {
      id = R.id.goods_data;
      RelativeLayout goodsData = ViewBindings.findChildViewById(rootView, id);
      if (goodsData == null) {
        break missingId;
      }

      id = R.id.goods_descrip;
      TextView goodsDescrip = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescrip == null) {
        break missingId;
      }

      id = R.id.goods_hint;
      TextView goodsHint = ViewBindings.findChildViewById(rootView, id);
      if (goodsHint == null) {
        break missingId;
      }

      id = R.id.goods_image;
      HhzImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_prime_price;
      TextView goodsPrimePrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrimePrice == null) {
        break missingId;
      }

      id = R.id.iv_take_up;
      ImageView ivTakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout linSku = (RelativeLayout) rootView;

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new ItemFlashSaleBinding((RelativeLayout) rootView, goodsData, goodsDescrip, goodsHint,
          goodsImage, goodsName, goodsPrice, goodsPrimePrice, ivTakeUp, linSku, tvGo);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
