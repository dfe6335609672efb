/*
 * Binds the item_user_center_deisgner_teammate layout: a RelativeLayout root with two image views
 * and two text views, held as non-null fields. Both inflate overloads produce the root and
 * delegate to bind, which searches the descendants in a fixed order and throws on the first
 * missing ID, so a returned binding always has all four views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDeisgnerTeammateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemUserCenterDeisgnerTeammateBinding(@NonNull RelativeLayout rootView,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCenterDeisgnerTeammateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to produce params from, so
    // the three-argument overload suits items placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCenterDeisgnerTeammateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_center_deisgner_teammate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCenterDeisgnerTeammateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      HhzImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ItemUserCenterDeisgnerTeammateBinding((RelativeLayout) rootView, ivAvatar, ivIcon,
          tvName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
