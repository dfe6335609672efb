/*
 * Binds item_sub_house_layout: a ConstraintLayout root holding an image and a text view. The root
 * also fills the clParent field, because bind takes it by casting rather than by lookup, while the
 * two children are found by id. A missing child makes bind throw with the resource name of the
 * first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLTextView;

public final class ItemSubHouseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot; it is never searched for by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final HhzImageView hivHouse;

  @NonNull
  public final BLTextView tvDesc;

  private ItemSubHouseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull HhzImageView hivHouse,
      @NonNull BLTextView tvDesc) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.hivHouse = hivHouse;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is this layout's root, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_sub_house_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubHouseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the root is used directly. This cast
      // runs first, so a root that is not a ConstraintLayout throws ClassCastException here rather
      // than the missing-view error.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.hivHouse;
      HhzImageView hivHouse = ViewBindings.findChildViewById(rootView, id);
      if (hivHouse == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      BLTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemSubHouseLayoutBinding((ConstraintLayout) rootView, clParent, hivHouse, tvDesc);
    }
    // Only reachable after a break, at which point id is either R.id.hivHouse or R.id.tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
