/*
 * Gives typed access to a titled filter group: a ConstraintLayout root with a Flow2Layout and a
 * title TextView. Both inflate overloads end in bind, which resolves the two children by ID once,
 * so callers fill the flow layout and set the title through the public fields.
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

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemDesignerFilterItemWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Flow2Layout filterItemLayout;

  @NonNull
  public final TextView filterItemTitle;

  private ItemDesignerFilterItemWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow2Layout filterItemLayout, @NonNull TextView filterItemTitle) {
    this.root = rootView;
    this.filterItemLayout = filterItemLayout;
    this.filterItemTitle = filterItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerFilterItemWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerFilterItemWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at this point; when attachToParent is true the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_designer_filter_item_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerFilterItemWithTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // The flow layout is checked first, so if both children are missing the message names
      // filter_item_layout.
      id = R.id.filter_item_layout;
      Flow2Layout filterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_title;
      TextView filterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after both lookups have succeeded.
      return new ItemDesignerFilterItemWithTitleBinding((ConstraintLayout) rootView,
          filterItemLayout, filterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
