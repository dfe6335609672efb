/*
 * Binds the identity tag item. It has the same shape as ItemDesignerTagChildBinding but inflates
 * item_designer_tag_identity: a RelativeLayout root also exposed as container, and one required
 * TextView, tvItem. Both inflate overloads pass the new tree to bind, which checks tv_item and
 * builds the binding or throws.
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

public final class ItemDesignerTagIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the same RelativeLayout as root, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvItem;

  private ItemDesignerTagIdentityBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDesignerTagIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens through addView only when
    // attachToParent is true. A null parent is allowed only with false.
    View root = inflater.inflate(R.layout.item_designer_tag_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagIdentityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as container without a search, so tv_item is the single required
      // lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemDesignerTagIdentityBinding((RelativeLayout) rootView, container, tvItem);
    }
    // Only a failed tv_item lookup arrives here, so the resource name resolved is always that of
    // tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
