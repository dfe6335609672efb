/*
 * Binds R.layout.item_brand_sub_3_layout, a ConstraintLayout root holding three HhzImageView
 * children (hivStarPic, hivSubPic1, hivSubPic2) and a plain View named viewBg. inflate produces
 * the tree and passes it to bind. bind resolves the four children in that order and passes them to
 * the private constructor, so the public fields are fixed after construction. The first child that
 * is not found stops the lookups, and its resource name is reported in a NullPointerException.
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

public final class ItemBrandSub3LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final HhzImageView starPic;

  @NonNull
  public final HhzImageView subPic1;

  @NonNull
  public final HhzImageView subPic2;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the viewBg id.
   */
  @NonNull
  public final View bgView;

  private ItemBrandSub3LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView hivStarPic, @NonNull HhzImageView hivSubPic1,
      @NonNull HhzImageView hivSubPic2, @NonNull View viewBg) {
    rootLayout = rootView;
    starPic = hivStarPic;
    subPic1 = hivSubPic1;
    subPic2 = hivSubPic2;
    bgView = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBrandSub3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSub3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by addView only on request, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_sub_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSub3LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hivStarPic;
      HhzImageView hivStarPic = ViewBindings.findChildViewById(rootView, id);
      if (hivStarPic == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both sub-pictures are missing, the message names
      // hivSubPic1 and not hivSubPic2.
      id = R.id.hivSubPic1;
      HhzImageView hivSubPic1 = ViewBindings.findChildViewById(rootView, id);
      if (hivSubPic1 == null) {
        break missingId;
      }

      id = R.id.hivSubPic2;
      HhzImageView hivSubPic2 = ViewBindings.findChildViewById(rootView, id);
      if (hivSubPic2 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null. The cast requires a ConstraintLayout
      // root.
      return new ItemBrandSub3LayoutBinding((ConstraintLayout) rootView, hivStarPic, hivSubPic1,
          hivSubPic2, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
