/*
 * Binds the designer tag item: a ConstraintLayout root that doubles as bg, plus an icon, a
 * right-side ImageView and a title TextView. Views flow from either inflate overload into bind.
 * bind checks the three children in a fixed order and passes them, with the root twice, to the
 * private constructor.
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

public final class ItemDesignerTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind supplies the root for both fields.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final HhzImageView labelIcon;

  @NonNull
  public final ImageView labelRight;

  @NonNull
  public final TextView labelTitle;

  private ItemDesignerTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull HhzImageView labelIcon, @NonNull ImageView labelRight,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.labelIcon = labelIcon;
    this.labelRight = labelRight;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching relies on the addView call below, so a
    // null parent together with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_designer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast makes bg the root itself, so it needs no lookup and cannot be the view the
      // exception reports.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      // The lookups run as label_icon, then label_right, then label_title, and the first one that
      // fails ends the block. With the icon present and label_right missing, the message names
      // label_right, and label_title is never searched.
      id = R.id.label_icon;
      HhzImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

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

      // The root is cast a second time for the rootView parameter, so getRoot and bg return the
      // same ConstraintLayout.
      return new ItemDesignerTagBinding((ConstraintLayout) rootView, bg, labelIcon, labelRight,
          labelTitle);
    }
    // Converts the last id assigned before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
