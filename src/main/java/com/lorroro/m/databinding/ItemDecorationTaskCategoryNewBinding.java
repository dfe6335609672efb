/*
 * Gives typed access to the views of the item_decoration_task_category_new layout, whose root is a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind searches
 * for six required children in order, one of them a nested ConstraintLayout. It returns a fully
 * populated instance or throws an exception that names the first id it did not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDecorationTaskCategoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * This is a child found by the rlContainer id, not the root; the root is the LinearLayout held
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View lineView;

  private ItemDecorationTaskCategoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView categoryNameText, @NonNull TextView countText, @NonNull TextView descText,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.containerLayout = containerLayout;
    this.categoryNameText = categoryNameText;
    this.countText = countText;
    this.descText = descText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationTaskCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationTaskCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root's layout attributes, and false makes
    // inflate return the LinearLayout root itself instead of parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_decoration_task_category_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationTaskCategoryNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // A missing child breaks to the throw below with id still holding its id; reaching the return
    // means all six were found.
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      // The ConstraintLayout type is fixed by this declaration, so a view with this id of another
      // class fails with ClassCastException at this assignment rather than at the null check.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Three TextViews are passed in a
      // row, so their order must match the constructor's.
      return new ItemDecorationTaskCategoryNewBinding((LinearLayout) rootView, arrowIcon,
          containerLayout, categoryNameText, countText, descText, lineView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
