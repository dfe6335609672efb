/*
 * Binds item_space_pic, whose SwipeLayout root contains a cover image, a delete icon, a tips icon,
 * an add container, a remark text and a bottom line. inflate builds the tree and hands it to bind,
 * which looks up each child by id and throws NullPointerException with the name of the first
 * missing id. swipeSpacePic is not looked up: it is the root itself, so it and getRoot return the
 * same object.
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

public final class ItemSpacePicBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deleteSpacePic;

  @NonNull
  public final HhzImageView spacePicCover;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final LinearLayout addSpacePic;

  /**
   * Always the same object as rootView, because bind casts the root for it rather than searching.
   */
  @NonNull
  public final SwipeLayout swipeSpacePic;

  @NonNull
  public final TextView tvSpaceRemark;

  private ItemSpacePicBinding(@NonNull SwipeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView deleteSpacePic, @NonNull HhzImageView spacePicCover, @NonNull ImageView tips,
      @NonNull LinearLayout addSpacePic, @NonNull SwipeLayout swipeSpacePic,
      @NonNull TextView tvSpaceRemark) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deleteSpacePic = deleteSpacePic;
    this.spacePicCover = spacePicCover;
    this.tips = tips;
    this.addSpacePic = addSpacePic;
    this.swipeSpacePic = swipeSpacePic;
    this.tvSpaceRemark = tvSpaceRemark;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpacePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpacePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the SwipeLayout root itself. That root is needed both
    // for getRoot and for swipeSpacePic.
    View root = inflater.inflate(R.layout.item_space_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpacePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one, for example bottomLine before tvSpaceRemark.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivDeleteSpacePic;
      ImageView deleteSpacePic = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpacePic == null) {
        break missingId;
      }

      id = R.id.ivSpacePicCover;
      // This view must be an HhzImageView in this layout. Any other class under ivSpacePicCover
      // fails the cast at this assignment instead of reaching the missing-view error.
      HhzImageView spacePicCover = ViewBindings.findChildViewById(rootView, id);
      if (spacePicCover == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.llAddSpacePic;
      LinearLayout addSpacePic = ViewBindings.findChildViewById(rootView, id);
      if (addSpacePic == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root's own view is taken by
      // casting. A root of another class throws ClassCastException here, before the remaining
      // lookup runs.
      SwipeLayout swipeSpacePic = (SwipeLayout) rootView;

      id = R.id.tvSpaceRemark;
      TextView tvSpaceRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceRemark == null) {
        break missingId;
      }

      return new ItemSpacePicBinding((SwipeLayout) rootView, bottomLine, deleteSpacePic,
          spacePicCover, tips, addSpacePic, swipeSpacePic, tvSpaceRemark);
    }
    // Only reached after a break, with id holding one of the five looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
