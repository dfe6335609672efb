/*
 * Binds a hot-topic row layout, whose ConstraintLayout root doubles as the ctlTopicListItem field,
 * to typed references for two image views and two text views. Both inflate overloads funnel into
 * bind, so lookup and validation live in one place. bind checks the four children in declaration
 * order and stops at the first absent one, reporting its ID in a NullPointerException.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHotTopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is the root cast rather than a looked-up child, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout ctlTopicListItem;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final HhzImageView ivTag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemHotTopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTopicListItem, @NonNull ImageView ivOrder,
      @NonNull HhzImageView ivTag, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlTopicListItem = ctlTopicListItem;
    this.ivOrder = ivOrder;
    this.ivTag = ivTag;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException before any ID
      // is checked.
      ConstraintLayout ctlTopicListItem = (ConstraintLayout) rootView;

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivTag;
      HhzImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHotTopicListItemBinding((ConstraintLayout) rootView, ctlTopicListItem, ivOrder,
          ivTag, tvNumber, tvTitle);
    }
    // If ivOrder, ivTag and tvNumber are found but tvTitle is not, id still holds R.id.tvTitle
    // when the block is left, so the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
