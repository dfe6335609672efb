/*
 * Binds R.layout.item_brand_sub_1_layout, whose only looked-up child is the hivStarPic image,
 * exposed as starPic. inflate creates the view tree and delegates to bind. bind searches for that
 * one child, casts the root to ConstraintLayout and builds the binding. When the child is absent,
 * bind throws a NullPointerException carrying the resource name of hivStarPic.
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

public final class ItemBrandSub1LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final HhzImageView starPic;

  private ItemBrandSub1LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView hivStarPic) {
    rootLayout = rootView;
    starPic = hivStarPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBrandSub1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSub1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_sub_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSub1LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hivStarPic;
      HhzImageView hivStarPic = ViewBindings.findChildViewById(rootView, id);
      if (hivStarPic == null) {
        break missingId;
      }

      // The root cast must match the layout's top-level element, or it fails with
      // ClassCastException.
      return new ItemBrandSub1LayoutBinding((ConstraintLayout) rootView, hivStarPic);
    }
    // id can only be R.id.hivStarPic here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
