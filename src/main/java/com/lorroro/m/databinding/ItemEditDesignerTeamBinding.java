/*
 * Wraps the item_edit_designer_team layout, whose root is a SwipeLayout, in typed view references.
 * inflate builds the tree and passes it to bind. bind looks up five children by id in field order
 * and fails with the name of the first one missing. The swipeLayout field is not looked up at all:
 * it is the root view itself, so it and getRoot return the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemEditDesignerTeamBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final ImageView ivDesigner;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Holds the same object as rootView; it is set from a cast in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemEditDesignerTeamBinding(@NonNull SwipeLayout rootView, @NonNull HhzImageView ivAvatar,
      @NonNull ImageView ivDesigner, @NonNull RelativeLayout rlMain, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDesigner = ivDesigner;
    this.rlMain = rlMain;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDesignerTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDesignerTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that both the attach path and the plain path hand the same
    // root to bind.
    View root = inflater.inflate(R.layout.item_edit_designer_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDesignerTeamBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_designer;
      ImageView ivDesigner = ViewBindings.findChildViewById(rootView, id);
      if (ivDesigner == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // Taken from the root rather than from a child lookup, so no id is set and no null check
      // applies. A root that is not a SwipeLayout throws ClassCastException here, before tvName
      // and tvRank are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemEditDesignerTeamBinding((SwipeLayout) rootView, ivAvatar, ivDesigner, rlMain,
          swipeLayout, tvName, tvRank);
    }
    // The swipeLayout step leaves id unchanged, but it has no break, so id still names the lookup
    // that actually failed. For example, a missing tvRank is reported as R.id.tvRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
