/*
 * Gives typed access to the image view of the item_lantern layout. inflate builds the layout and
 * passes its root to bind, which finds the single required child by id and throws a
 * NullPointerException naming that id when it is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLanternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from the view with id iv_lantern.
   */
  @NonNull
  public final HhzImageView lanternImage;

  private ItemLanternBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivLantern) {
    this.root = rootView;
    this.lanternImage = ivLantern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLanternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lantern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lantern;
      HhzImageView ivLantern = ViewBindings.findChildViewById(rootView, id);
      if (ivLantern == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ItemLanternBinding((LinearLayout) rootView, ivLantern);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
