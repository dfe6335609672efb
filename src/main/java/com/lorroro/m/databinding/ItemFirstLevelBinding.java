/*
 * Holds the views of the item_first_level layout: a ConstraintLayout root with two HhzImageView
 * children and a TextView. inflate creates the tree and calls bind. bind finds each child by id in
 * a fixed order and passes them to the private constructor. It throws as soon as one child is
 * missing.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemFirstLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final HhzImageView ivTip;

  @NonNull
  public final TextView tvTitle;

  private ItemFirstLevelBinding(@NonNull ConstraintLayout rootView, @NonNull HhzImageView ivIcon,
      @NonNull HhzImageView ivTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTip = ivTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. Attachment is left to the
    // branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go ivIcon, ivTip, tvTitle, and id is set before each. For example, a layout missing
    // only ivTip fails on the second check and reports ivTip.
    missingId: {
      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      HhzImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFirstLevelBinding((ConstraintLayout) rootView, ivIcon, ivTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a fixed prefix followed by the resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
