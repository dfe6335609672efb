/*
 * Binds the skeleton_item_home_designer_top_card layout, giving typed access to its
 * ConstraintLayout root and three plain View children, block01 to block03. Either inflate overload
 * creates the tree and calls bind, while bind alone wraps an existing tree. Lookups run in field
 * order and the first absent id aborts with a NullPointerException carrying that id's resource
 * name.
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

public final class SkeletonItemHomeDesignerTopCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View block01;

  @NonNull
  public final View block02;

  @NonNull
  public final View block03;

  private SkeletonItemHomeDesignerTopCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View block01, @NonNull View block02, @NonNull View block03) {
    this.rootView = rootView;
    this.block01 = block01;
    this.block02 = block02;
    this.block03 = block03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemHomeDesignerTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemHomeDesignerTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skeleton_item_home_designer_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemHomeDesignerTopCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so at a break it names the view just found missing;
    // e.g. a layout lacking block02 fails with block02's name even though block01 was found.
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

      id = R.id.block03;
      View block03 = ViewBindings.findChildViewById(rootView, id);
      if (block03 == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a ConstraintLayout.
      return new SkeletonItemHomeDesignerTopCardBinding((ConstraintLayout) rootView, block01,
          block02, block03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
