/*
 * Wraps the item_evaluate_pic layout, whose root is itself the HhzImageView, so bind does no child
 * lookups at all. Either inflate overload creates the view and passes it to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEvaluatePicBinding implements ViewBinding {
  @NonNull
  private final HhzImageView rootImageView;

  @NonNull
  public final HhzImageView ivPhoto;

  /**
   * Both fields end up pointing to the same view, because bind passes it twice.
   */
  private ItemEvaluatePicBinding(@NonNull HhzImageView rootView, @NonNull HhzImageView ivPhoto) {
    this.rootImageView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public HhzImageView getRoot() {
    return rootImageView;
  }

  @NonNull
  public static ItemEvaluatePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluatePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives only layout params here; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_evaluate_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluatePicBinding bind(@NonNull View rootView) {
    // Checks null explicitly, since no lookup would otherwise reject it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an HhzImageView.
    HhzImageView ivPhoto = (HhzImageView) rootView;

    return new ItemEvaluatePicBinding(ivPhoto, ivPhoto);
  }
}
