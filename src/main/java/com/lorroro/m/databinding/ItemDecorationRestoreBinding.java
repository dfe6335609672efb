/*
 * Gives typed access to the four child views of the item_decoration_restore layout under a
 * RelativeLayout root. The inflate overloads create the layout and pass it to bind. bind either
 * builds an instance with all four views or throws an exception that names the first id it could
 * not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationRestoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView restoreText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  private ItemDecorationRestoreBinding(@NonNull RelativeLayout rootView, @NonNull View splitLine,
      @NonNull TextView restoreText, @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.restoreText = restoreText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root, and false keeps the returned view as the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.item_decoration_restore, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationRestoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // A failed lookup jumps to the throw below, and id still holds the id that was not found.
    missingId: {
      // The field splitLine is filled from the view whose id is split, not splitLine.
      id = R.id.split;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemDecorationRestoreBinding((RelativeLayout) rootView, splitLine, restoreText,
          subTitleText, titleText);
    }
    // getResourceName turns the numeric id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
