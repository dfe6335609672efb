/*
 * Binds the item_glory_list layout, a ConstraintLayout holding an image view and two TextViews.
 * inflate builds the view tree, and bind looks up the three children by id in a fixed order,
 * storing them in final public fields. A binding exists only when all three children are found;
 * otherwise bind throws naming the first one missing.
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
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class ItemGloryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleHhzImageView ivGloryIcon;

  @NonNull
  public final TextView tvGloryDesc;

  @NonNull
  public final TextView tvGloryTitle;

  private ItemGloryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleHhzImageView ivGloryIcon, @NonNull TextView tvGloryDesc,
      @NonNull TextView tvGloryTitle) {
    this.rootView = rootView;
    this.ivGloryIcon = ivGloryIcon;
    this.tvGloryDesc = tvGloryDesc;
    this.tvGloryTitle = tvGloryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGloryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGloryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself; the explicit addView below
    // does it instead, using the layout params computed from parent.
    View root = inflater.inflate(R.layout.item_glory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGloryListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Lookups run icon, description, title; the first that returns null breaks out with id
    // pointing at it, so a layout missing both TextViews reports tv_glory_desc.
    missingId: {
      id = R.id.iv_glory_icon;
      SimpleHhzImageView ivGloryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGloryIcon == null) {
        break missingId;
      }

      id = R.id.tv_glory_desc;
      TextView tvGloryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGloryDesc == null) {
        break missingId;
      }

      id = R.id.tv_glory_title;
      TextView tvGloryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGloryTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemGloryListBinding((ConstraintLayout) rootView, ivGloryIcon, tvGloryDesc,
          tvGloryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
