/*
 * Holds the root LinearLayout of the item_feed_image_goods layout, along with its image view and
 * two text views. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind resolves every child once, so callers read the public fields instead of
 * repeating lookups.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFeedImageGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HhzImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPriceText;

  private ItemFeedImageGoodsBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivImage,
      @NonNull TextView tvDesc, @NonNull TextView tvPriceText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvPriceText = tvPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedImageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedImageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters and the call returns the
    // layout's own root, which bind needs. Attaching happens below, and a true attachToParent with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.item_feed_image_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedImageGoodsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ivImage;
      HhzImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout, even when all three
      // children exist.
      return new ItemFeedImageGoodsBinding((LinearLayout) rootView, ivImage, tvDesc, tvPriceText);
    }
    // id still holds the failed lookup, for example R.id.tvDesc when ivImage was found, so only
    // the first missing child in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
