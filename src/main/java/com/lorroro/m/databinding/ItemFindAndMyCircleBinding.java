/*
 * Gives typed access to the views of the item_find_and_my_circle layout. inflate creates the tree
 * and bind fills the fields, with the root itself stored as clContainer. The private constructor
 * keeps the four views plus the root. A required child that is absent makes bind throw with that
 * child's resource name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.circleWidget.commonTitle.CircleCommonHeader;

public final class ItemFindAndMyCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleCommonHeader circleCommonHeader;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvSubDes;

  @NonNull
  public final View viewLine;

  private ItemFindAndMyCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleCommonHeader circleCommonHeader, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvSubDes, @NonNull View viewLine) {
    this.rootView = rootView;
    this.circleCommonHeader = circleCommonHeader;
    this.clContainer = clContainer;
    this.tvSubDes = tvSubDes;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindAndMyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only below, when attachToParent is
    // true. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_and_my_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindAndMyCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is circleCommonHeader, tv_sub_des, view_line. The root cast sits between lookups and
    // sets no id, so a failure always names one of those three views.
    missingId: {
      id = R.id.circleCommonHeader;
      CircleCommonHeader circleCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (circleCommonHeader == null) {
        break missingId;
      }

      // clContainer is the root itself, cast rather than found by id. It throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tv_sub_des;
      TextView tvSubDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDes == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemFindAndMyCircleBinding((ConstraintLayout) rootView, circleCommonHeader,
          clContainer, tvSubDes, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last id assigned before the break, which is the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
