/*
 * Binds the new-style tag item. It holds the same bg, icon, right image and title fields as
 * ItemDesignerTagBinding, but its root is a FrameLayout and bg is a separate ConstraintLayout
 * found inside it. Either inflate overload hands the tree to bind. bind checks four ids in order
 * and builds the binding only when all four resolve.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDesignerTagNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Unlike in ItemDesignerTagBinding, bg is a child found by the bg id, not the root, so it is a
   * distinct object from root.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final HhzImageView labelIcon;

  @NonNull
  public final ImageView labelRight;

  @NonNull
  public final TextView labelTitle;

  private ItemDesignerTagNewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull HhzImageView labelIcon, @NonNull ImageView labelRight,
      @NonNull TextView labelTitle) {
    this.root = rootView;
    this.bg = bg;
    this.labelIcon = labelIcon;
    this.labelRight = labelRight;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below. parent must therefore be non-null when
    // attachToParent is true, though it may be null otherwise.
    View root = inflater.inflate(R.layout.item_designer_tag_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is bg, label_icon, label_right, label_title. A break leaves id on the first one
      // not found. With bg and label_icon present but label_right missing, the message names
      // label_right, and label_title is never searched.
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.label_icon;
      HhzImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      // Searches below rootView, so a label_right nested inside bg is still found.
      id = R.id.label_right;
      ImageView labelRight = ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children exist. A different root type
      // raises ClassCastException rather than the missing-view exception.
      return new ItemDesignerTagNewBinding((FrameLayout) rootView, bg, labelIcon, labelRight,
          labelTitle);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
