/*
 * Wraps the item_decoration_add_photo layout, whose whole content is a single ImageView root.
 * inflate loads the layout and passes the root to bind, which makes no id lookups and so cannot
 * report a missing view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class ItemDecorationAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as getRoot().
   */
  @NonNull
  public final ImageView ivAdd;

  private ItemDecorationAddPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_decoration_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationAddPhotoBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null root, thrown as a NullPointerException with
    // the message rootView. A root that is not an ImageView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivAdd = (ImageView) rootView;

    return new ItemDecorationAddPhotoBinding((ImageView) rootView, ivAdd);
  }
}
