/*
 * Binds the more-tag item: a RelativeLayout root holding a single AppCompatImageView, ivMore.
 * inflate builds the view tree and delegates to bind, which returns the binding when ivMore exists
 * and throws a NullPointerException naming it otherwise.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerTagMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed AppCompatImageView, so the view under ivMore in the layout must be an instance of that
   * class for bind to assign it.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  private ItemDesignerTagMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMore) {
    this.root = rootView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerTagMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerTagMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching happens separately below. Passing
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_designer_tag_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerTagMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the only failure path leaves id equal to R.id.ivMore.
      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root. Any other root type throws ClassCastException
      // here.
      return new ItemDesignerTagMoreBinding((RelativeLayout) rootView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
