/*
 * Wraps one inflated list-item layout whose root is a SwipeLayout and keeps typed references to
 * its child views, so callers skip repeated id lookups. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ItemArticleSpaceBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivDeleteSpace;

  @NonNull
  public final HhzImageView ivSpaceCover;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llSpace;

  /**
   * Holds the same object as rootView, since bind reuses the root here instead of looking up a
   * child.
   */
  @NonNull
  public final SwipeLayout swlSpace;

  @NonNull
  public final TextView tvSpaceName;

  @NonNull
  public final TextView tvSpacePicCount;

  private ItemArticleSpaceBinding(@NonNull SwipeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivDeleteSpace, @NonNull HhzImageView ivSpaceCover,
      @NonNull ImageView ivTips, @NonNull LinearLayout llSpace, @NonNull SwipeLayout swlSpace,
      @NonNull TextView tvSpaceName, @NonNull TextView tvSpacePicCount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivDeleteSpace = ivDeleteSpace;
    this.ivSpaceCover = ivSpaceCover;
    this.ivTips = ivTips;
    this.llSpace = llSpace;
    this.swlSpace = swlSpace;
    this.tvSpaceName = tvSpaceName;
    this.tvSpacePicCount = tvSpacePicCount;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root has no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step so that bind receives the inflated root; inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.item_article_space, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivDeleteSpace;
      ImageView ivDeleteSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSpace == null) {
        break missingId;
      }

      id = R.id.ivSpaceCover;
      HhzImageView ivSpaceCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceCover == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llSpace;
      LinearLayout llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is used; a root of any other
      // type fails with a ClassCastException.
      SwipeLayout swlSpace = (SwipeLayout) rootView;

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      id = R.id.tvSpacePicCount;
      TextView tvSpacePicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpacePicCount == null) {
        break missingId;
      }

      return new ItemArticleSpaceBinding((SwipeLayout) rootView, bottomLine, ivDeleteSpace,
          ivSpaceCover, ivTips, llSpace, swlSpace, tvSpaceName, tvSpacePicCount);
    }
    // id still holds the id that was not found. If both iv_tips and tvSpaceName were missing, the
    // block stops at iv_tips, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
