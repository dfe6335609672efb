/*
 * Binds the default tag item: a ConstraintLayout root with a required icon and title. Unlike
 * ItemDesignerTagBinding, it has no bg field and no right-side image. inflate produces the tree,
 * and bind resolves both children or throws naming the first one missing.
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

public final class ItemDesignerTagDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under the label_icon id. It is typed HhzImageView, so the layout must declare
   * that class for this id.
   */
  @NonNull
  public final HhzImageView labelIcon;

  @NonNull
  public final TextView labelTitle;

  private ItemDesignerTagDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView labelIcon, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.labelIcon = labelIcon;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignerTagDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached. Attaching is left to the flag
    // check, which dereferences parent.
    View root = inflater.inflate(R.layout.item_designer_tag_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Shares the label_icon and label_title ids with the other tag bindings. Each lookup searches
    // only below the rootView it receives, so the same ids in other layouts do not clash.
    missingId: {
      id = R.id.label_icon;
      HhzImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      // Reached only after label_icon resolved. If label_title is missing, id now holds
      // R.id.label_title, and the message names it.
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found. A wrong
      // root type therefore surfaces as ClassCastException, not as a missing-view error.
      return new ItemDesignerTagDefaultBinding((ConstraintLayout) rootView, labelIcon, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
