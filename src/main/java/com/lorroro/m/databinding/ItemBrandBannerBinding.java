/*
 * Binds the item_brand_banner layout to typed fields, with the RelativeLayout root also exposed as
 * llLanternBg. The inflate overloads inflate the layout and call bind, which finds the two
 * required children by id and throws when one is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBrandBannerBinding implements ViewBinding {
  /**
   * Same instance as llLanternBg; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout llLanternBg;

  @NonNull
  public final HhzImageView picView;

  private ItemBrandBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout llLanternBg, @NonNull HhzImageView picView) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.llLanternBg = llLanternBg;
    this.picView = picView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result for bind; attaching on request
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBannerBinding bind(@NonNull View rootView) {
    int id;
    // If ivVideo is missing, the break happens before the root cast, so a missing child is
    // reported even when the root type is also wrong.
    missingId: {
      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, and a non-RelativeLayout root throws
      // ClassCastException here, before pic_view is searched.
      RelativeLayout llLanternBg = (RelativeLayout) rootView;

      // id is reassigned here so that a missing pic_view, not ivVideo, is named in the exception.
      id = R.id.pic_view;
      HhzImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      return new ItemBrandBannerBinding((RelativeLayout) rootView, ivVideo, llLanternBg, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
