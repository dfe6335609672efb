/*
 * Binds the item_circle_top_rv_first layout, which has a ConstraintLayout root. It holds that root
 * as the container plus an HhzImageView and a TextViewWrapper found under it, each in a final,
 * non-null field. The inflate overloads build the tree and pass it to bind. bind takes the root by
 * cast, looks up iv_photo and then tv_title, and throws with the first missing view's resource
 * name.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.textview.TextViewWrapper;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCircleTopRvFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final TextViewWrapper tvTitle;

  private ItemCircleTopRvFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull HhzImageView ivPhoto,
      @NonNull TextViewWrapper tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivPhoto = ivPhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleTopRvFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemCircleTopRvFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_circle_top_rv_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleTopRvFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-view check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_photo;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Checked after iv_photo, so if both are missing only iv_photo is reported.
      id = R.id.tv_title;
      TextViewWrapper tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCircleTopRvFirstBinding((ConstraintLayout) rootView, clContainer, ivPhoto,
          tvTitle);
    }
    // The numeric id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
