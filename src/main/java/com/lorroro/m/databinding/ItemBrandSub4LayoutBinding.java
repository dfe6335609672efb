/*
 * Binds R.layout.item_brand_sub_4_layout and exposes the hivStarPic image as starPic and the
 * viewBg child as bgView. Here viewBg is typed as a Fresco SimpleDraweeView. inflate passes the
 * new tree to bind. bind looks up hivStarPic and then viewBg, builds the binding when both exist,
 * and otherwise throws a NullPointerException naming the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBrandSub4LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * findChildViewById returns a generic type, so the cast to SimpleDraweeView happens at the
   * assignment in bind. A view of another class under viewBg fails there with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView bgView;

  @NonNull
  public final HhzImageView starPic;

  private ItemBrandSub4LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView hivStarPic, @NonNull SimpleDraweeView viewBg) {
    rootLayout = rootView;
    starPic = hivStarPic;
    bgView = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBrandSub4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSub4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by addView when requested. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_sub_4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSub4LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hivStarPic;
      HhzImageView hivStarPic = ViewBindings.findChildViewById(rootView, id);
      if (hivStarPic == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Searched only after hivStarPic is found. If both views are absent, the message names
      // hivStarPic.
      SimpleDraweeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBrandSub4LayoutBinding((ConstraintLayout) rootView, hivStarPic, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
