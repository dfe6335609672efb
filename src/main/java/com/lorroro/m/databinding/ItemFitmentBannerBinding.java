/*
 * Wraps the item_fitment_banner layout: a LinearLayout root, also exposed as llLanternBg, holding
 * one HhzImageView found by id. inflate builds the tree and bind fills the fields through the
 * private constructor. bind throws if the image view is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFitmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanternBg;

  @NonNull
  public final HhzImageView picView;

  private ItemFitmentBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanternBg, @NonNull HhzImageView picView) {
    this.rootView = rootView;
    this.llLanternBg = llLanternBg;
    this.picView = picView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fitment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitmentBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llLanternBg is the root cast to LinearLayout, the same object as getRoot. It is not looked
      // up, so pic_view is the only id that can be reported missing.
      LinearLayout llLanternBg = (LinearLayout) rootView;

      id = R.id.pic_view;
      HhzImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      return new ItemFitmentBannerBinding((LinearLayout) rootView, llLanternBg, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id can only be pic_view at this point, since it is the one lookup in the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
