/*
 * Binds the item_circle_details_user_tag layout, whose root is a FrameLayout, to an HhzImageView
 * and a TextView found under that root. The inflate overloads create the tree and route it through
 * bind. bind looks up iv_bg and then tv_tag and builds the object only if both are present. A
 * missing view ends binding with an exception naming its resource.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCircleDetailsUserTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HhzImageView ivBg;

  @NonNull
  public final TextView tvTag;

  private ItemCircleDetailsUserTagBinding(@NonNull FrameLayout rootView,
      @NonNull HhzImageView ivBg, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailsUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemCircleDetailsUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the item root as the result; passing the parent still lets the
    // root's layout attributes be applied against it.
    View root = inflater.inflate(R.layout.item_circle_details_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDetailsUserTagBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup jumps to the throw below with id still set to the view that
    // failed.
    missingId: {
      id = R.id.iv_bg;
      HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCircleDetailsUserTagBinding((FrameLayout) rootView, ivBg, tvTag);
    }
    // The numeric id is resolved to its resource name so the message reads as a layout id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
