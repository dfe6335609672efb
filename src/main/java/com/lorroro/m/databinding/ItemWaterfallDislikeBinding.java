/*
 * Binds the dislike waterfall item layout. inflate builds R.layout.item_waterfall_dislike, and
 * bind finds an icon, a LinearLayout, a plain View and a title TextView under a RelativeLayout
 * root. If a view cannot be found, bind throws a NullPointerException naming the first missing ID,
 * and no binding is created.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterfallDislikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Typed as a plain View, so a view of any class under R.id.split satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvTitle;

  private ItemWaterfallDislikeBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull LinearLayout llRoot, @NonNull View split,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.split = split;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waterfall_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallDislikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llRoot is a LinearLayout while the root is cast to RelativeLayout, so it is a separate
      // child view and not the object returned by getRoot().
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Reaching this line means all four lookups succeeded;
      // only this cast can still fail.
      return new ItemWaterfallDislikeBinding((RelativeLayout) rootView, ivIcon, llRoot, split,
          tvTitle);
    }
    // For example, if only split is missing, id is R.id.split here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
