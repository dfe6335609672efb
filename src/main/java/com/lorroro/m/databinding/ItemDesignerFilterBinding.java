/*
 * Gives typed access to a filter item layout whose LinearLayout root holds a Flow2Layout and a
 * title TextView. Both inflate overloads end in bind, which resolves each child by ID once, so
 * callers read the public fields instead of repeating lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemDesignerFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Flow2Layout flFilter;

  @NonNull
  public final TextView tvTitle;

  private ItemDesignerFilterBinding(@NonNull LinearLayout rootView, @NonNull Flow2Layout flFilter,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.flFilter = flFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is a separate step, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    // Children are checked in field order and the first miss ends the search: with both absent,
    // the message names fl_filter, not tv_title.
    missingId: {
      id = R.id.fl_filter;
      Flow2Layout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemDesignerFilterBinding((LinearLayout) rootView, flFilter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
