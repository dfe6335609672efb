/*
 * Holds typed references to the views of the item_ordinary_user_exposure layout: an ImageView and
 * three TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * the four children in order and throws on the first missing one, so each public field is non-null
 * once the binding is built.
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

public final class ItemOrdinaryUserExposureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only path to an instance.
   */
  private ItemOrdinaryUserExposureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTag, @NonNull TextView tvNum, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.tagImage = ivTag;
    this.numText = tvNum;
    this.tagText = tvTag;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOrdinaryUserExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrdinaryUserExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because attach is forced to false. The addView
    // call below attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ordinary_user_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrdinaryUserExposureBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Assigning id before every lookup is what lets the code after the block know which view
      // failed.
      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; other root types throw ClassCastException.
      return new ItemOrdinaryUserExposureBinding((ConstraintLayout) rootView, ivTag, tvNum, tvTag,
          tvTitle);
    }
    // If tvNum is the first absent child, id equals R.id.tvNum here, and getResourceName yields
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
