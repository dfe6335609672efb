/*
 * Inflates or wraps a selected-photo item layout with a RelativeLayout root and exposes its delete
 * container and photo view as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the object through the private constructor, so an instance exists only
 * once every required view has been found.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDesignerServiceSelectedPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final HhzImageView ivPhoto;

  private ItemDesignerServiceSelectedPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivDelete, @NonNull HhzImageView ivPhoto) {
    this.root = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerServiceSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerServiceSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it. Attaching happens by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_service_selected_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerServiceSelectedPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it searches, so a break leaves id naming the first view
    // that was not found. For example, with ivDelete present and ivPhoto absent, id ends as
    // R.id.ivPhoto.
    missingId: {
      id = R.id.ivDelete;
      FrameLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemDesignerServiceSelectedPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
