/*
 * Gives typed access to the views of the item_decoration_task layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and pass its root to bind. bind checks
 * seven required children in a fixed order: four ImageViews, a View and two TextViews. It returns
 * an instance only when all seven are found. Otherwise it throws an exception that names the first
 * missing id, so no field is ever left unset.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final ImageView hasBuyLinkIcon;

  @NonNull
  public final ImageView hasPicIcon;

  @NonNull
  public final ImageView newCreateIcon;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView taskText;

  /**
   * The parameter order must match the argument order used in bind. Four ImageViews come in a row
   * here, so a swapped pair would compile but point fields at the wrong icons.
   */
  private ItemDecorationTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkBoxIcon, @NonNull ImageView hasBuyLinkIcon,
      @NonNull ImageView hasPicIcon, @NonNull ImageView newCreateIcon, @NonNull View splitLine,
      @NonNull TextView remarkText, @NonNull TextView taskText) {
    this.rootView = rootView;
    this.checkBoxIcon = checkBoxIcon;
    this.hasBuyLinkIcon = hasBuyLinkIcon;
    this.hasPicIcon = hasPicIcon;
    this.newCreateIcon = newCreateIcon;
    this.splitLine = splitLine;
    this.remarkText = remarkText;
    this.taskText = taskText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the LayoutParams its layout attributes need, and false makes
    // inflate return the RelativeLayout root instead of parent.
    View root = inflater.inflate(R.layout.item_decoration_task, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // A failed lookup breaks to the throw after this block, and id keeps the id last tried, which
    // is the one that was missing.
    missingId: {
      id = R.id.ivCheckBox;
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.ivHasBuyLink;
      ImageView hasBuyLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasBuyLinkIcon == null) {
        break missingId;
      }

      id = R.id.ivHasPic;
      ImageView hasPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasPicIcon == null) {
        break missingId;
      }

      id = R.id.ivNewCreate;
      ImageView newCreateIcon = ViewBindings.findChildViewById(rootView, id);
      if (newCreateIcon == null) {
        break missingId;
      }

      // The ids here differ from the field names: splitLine is found by R.id.splitLine, but the
      // icon fields use ivHasBuyLink, ivHasPic and ivNewCreate.
      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ItemDecorationTaskBinding((RelativeLayout) rootView, checkBoxIcon, hasBuyLinkIcon,
          hasPicIcon, newCreateIcon, splitLine, remarkText, taskText);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tvRemark, so the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
