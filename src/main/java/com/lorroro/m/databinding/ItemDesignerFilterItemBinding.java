/*
 * Gives typed access to a filter item layout whose ConstraintLayout root holds one
 * AppCompatTextView. The inflate overloads end in bind, which finds that text view by ID and fails
 * fast if the layout lacks it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView filterItemText;

  private ItemDesignerFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView filterItemText) {
    this.root = rootView;
    this.filterItemText = filterItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment happens through
    // addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // filter_item_text is also the ID the quick filter binding in this package resolves, so both
      // layouts must keep it on their text view.
      id = R.id.filter_item_text;
      AppCompatTextView filterItemText = ViewBindings.findChildViewById(rootView, id);
      if (filterItemText == null) {
        break missingId;
      }

      return new ItemDesignerFilterItemBinding((ConstraintLayout) rootView, filterItemText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
