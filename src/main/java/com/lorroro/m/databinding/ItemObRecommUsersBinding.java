/*
 * Holds typed references to the views of the item_ob_recomm_users layout: a check box, two
 * HhzImageView images, a LinearLayout, a plain View and two TextViews under a ConstraintLayout
 * root. Both inflate overloads end in bind, which checks the children by id in a fixed order and
 * constructs the binding only when all seven are present. The root is also published as
 * baseUserInfo, so that field and getRoot() return the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemObRecommUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a separate child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout baseUserInfo;

  @NonNull
  public final CheckBox userCheckBox;

  @NonNull
  public final HhzImageView avatarImage;

  @NonNull
  public final HhzImageView signImage;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView beLikedText;

  @NonNull
  public final TextView nameText;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ItemObRecommUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseUserInfo, @NonNull CheckBox cbUser,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivSign, @NonNull LinearLayout linTags,
      @NonNull View split, @NonNull TextView tvBeLiked, @NonNull TextView tvName) {
    this.root = rootView;
    this.baseUserInfo = baseUserInfo;
    this.userCheckBox = cbUser;
    this.avatarImage = ivAvatar;
    this.signImage = ivSign;
    this.tagsLayout = linTags;
    this.splitView = split;
    this.beLikedText = tvBeLiked;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemObRecommUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObRecommUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, with attach
    // forced to false. The explicit addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ob_recomm_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObRecommUsersBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The root is reused as baseUserInfo without a lookup, so there is no missing-id check for
      // it. A root that is not a ConstraintLayout fails with ClassCastException at this cast,
      // before any child is searched.
      ConstraintLayout baseUserInfo = (ConstraintLayout) rootView;

      id = R.id.cbUser;
      CheckBox cbUser = ViewBindings.findChildViewById(rootView, id);
      if (cbUser == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSign;
      HhzImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.linTags;
      LinearLayout linTags = ViewBindings.findChildViewById(rootView, id);
      if (linTags == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvBeLiked;
      TextView tvBeLiked = ViewBindings.findChildViewById(rootView, id);
      if (tvBeLiked == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemObRecommUsersBinding((ConstraintLayout) rootView, baseUserInfo, cbUser,
          ivAvatar, ivSign, linTags, split, tvBeLiked, tvName);
    }
    // id holds the last value assigned before the break, which names the first missing child. With
    // ivSign and tvName both absent, the message names ivSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
