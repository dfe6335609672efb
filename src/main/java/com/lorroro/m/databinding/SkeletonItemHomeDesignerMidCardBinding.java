/*
 * Binds the skeleton_item_home_designer_mid_card layout, exposing its ConstraintLayout root and
 * two plain View children, block01 and block02. inflate builds the tree and passes its root to
 * bind, which looks up block01 then block02 and throws a NullPointerException naming whichever is
 * absent first, so a returned binding holds both views.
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

public final class SkeletonItemHomeDesignerMidCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View block01;

  @NonNull
  public final View block02;

  private SkeletonItemHomeDesignerMidCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View block01, @NonNull View block02) {
    this.rootView = rootView;
    this.block01 = block01;
    this.block02 = block02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemHomeDesignerMidCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemHomeDesignerMidCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.skeleton_item_home_designer_mid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemHomeDesignerMidCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both ids are absent only block01 is reported, because the first break ends the block.
    missingId: {
      id = R.id.block01;
      View block01 = ViewBindings.findChildViewById(rootView, id);
      if (block01 == null) {
        break missingId;
      }

      id = R.id.block02;
      View block02 = ViewBindings.findChildViewById(rootView, id);
      if (block02 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws a ClassCastException.
      return new SkeletonItemHomeDesignerMidCardBinding((ConstraintLayout) rootView, block01,
          block02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
