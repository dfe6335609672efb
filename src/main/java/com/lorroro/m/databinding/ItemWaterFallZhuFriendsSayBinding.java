/*
 * Binds the item_water_fall_zhu_friends_say layout. Either inflate overload builds the tree and
 * passes its root to bind. bind finds ivIcon and then tvFansDesc beneath that root and wraps them
 * with the ConstraintLayout root, or throws naming the first id it could not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWaterFallZhuFriendsSayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final TextView tvFansDesc;

  private ItemWaterFallZhuFriendsSayBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView ivIcon, @NonNull TextView tvFansDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFansDesc = tvFansDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterFallZhuFriendsSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterFallZhuFriendsSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the layout root. Attaching, which needs a
    // non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.item_water_fall_zhu_friends_say, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterFallZhuFriendsSayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFansDesc;
      TextView tvFansDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFansDesc == null) {
        break missingId;
      }

      // rootView is cast only after both children are found, so a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new ItemWaterFallZhuFriendsSayBinding((ConstraintLayout) rootView, ivIcon, tvFansDesc);
    }
    // If ivIcon is missing, tvFansDesc is never looked up and the message names ivIcon alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
