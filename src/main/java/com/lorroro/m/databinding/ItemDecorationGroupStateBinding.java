/*
 * Gives typed access to the views of the item_decoration_group_state layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the layout and pass its root to bind. bind looks
 * up five required children in a fixed order. It either returns an instance with every field set
 * or throws an exception that names the first id it could not find. Because every field is final
 * and set only in the private constructor, no instance exists with a view left unset.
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

public final class ItemDecorationGroupStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final View vCheck;

  private ItemDecorationGroupStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView checkBoxIcon, @NonNull View splitLine,
      @NonNull TextView taskText, @NonNull View vCheck) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.checkBoxIcon = checkBoxIcon;
    this.splitLine = splitLine;
    this.taskText = taskText;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ItemDecorationGroupStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationGroupStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the LayoutParams its layout attributes need, and false makes
    // inflate return the layout's own root instead of parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_decoration_group_state, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationGroupStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the id that
    // was not found; reaching the return means all five views were found.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.vCheck;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDecorationGroupStateBinding((ConstraintLayout) rootView, arrowIcon,
          checkBoxIcon, splitLine, taskText, vCheck);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tvTask, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
