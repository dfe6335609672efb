/*
 * Gives typed access to a glory item layout: a FrameLayout root holding one HhzImageView. The
 * inflate overloads end in bind, which finds the image view by ID and throws if the layout lacks
 * it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDesignerGloryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final HhzImageView ivSpecification;

  private ItemDesignerGloryBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivSpecification) {
    this.root = rootView;
    this.ivSpecification = ivSpecification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDesignerGloryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignerGloryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it is a separate step, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_designer_glory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignerGloryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID can be reported.
    int id;
    missingId: {
      // iv_specification is the only required child, so it is the only ID the error message can
      // name.
      id = R.id.iv_specification;
      HhzImageView ivSpecification = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecification == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new ItemDesignerGloryBinding((FrameLayout) rootView, ivSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
