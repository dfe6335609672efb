/*
 * Gives typed access to a child filter cell whose RelativeLayout root contains a TextView. Both
 * inflate overloads end in bind, which resolves the text view by ID once. The root is exposed
 * twice, through getRoot and through container, and both are the same object.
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

public final class ItemDesignerFilterChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvItem;

  private ItemDesignerFilterChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvItem) {
    this.root = rootView;
    this.container = container;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerFilterChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // The root is not searched for by ID but cast directly, so container and root always refer
      // to the same view, and a root that is not a RelativeLayout throws ClassCastException before
      // any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemDesignerFilterChildBinding((RelativeLayout) rootView, container, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
