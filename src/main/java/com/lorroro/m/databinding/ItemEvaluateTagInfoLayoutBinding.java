/*
 * Gives typed access to the two children of the item_evaluate_tag_info_layout: an ImageView and a
 * BLTextView, kept with the ConstraintLayout root. Each inflate overload creates the tree and
 * passes it to bind. bind must find both children before the private constructor runs.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemEvaluateTagInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Required even when a caller does not use it; bind throws if the layout lacks iv_first_sift.
   */
  @NonNull
  public final ImageView ivFirstSift;

  /**
   * A BLTextView rather than a plain TextView, so callers reach it through that type.
   */
  @NonNull
  public final BLTextView tvTagName;

  private ItemEvaluateTagInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFirstSift, @NonNull BLTextView tvTagName) {
    this.rootLayout = rootView;
    this.ivFirstSift = ivFirstSift;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEvaluateTagInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateTagInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_evaluate_tag_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateTagInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked before tv_tag_name, so if both are missing only iv_first_sift is reported.
      id = R.id.iv_first_sift;
      ImageView ivFirstSift = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSift == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      BLTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Casting the root comes last; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemEvaluateTagInfoLayoutBinding((ConstraintLayout) rootView, ivFirstSift,
          tvTagName);
    }
    // id holds whichever of the two IDs failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
