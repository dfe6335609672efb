/*
 * Binds the item_search_header_recommend_user layout, a ConstraintLayout root with an
 * AvatarWithIconView and two text views. The inflate overloads create the tree and pass its root
 * to bind. bind resolves the three children by id in order, then returns them in one binding or
 * throws naming the first missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.AvatarWithIconView;

public final class ItemSearchHeaderRecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarWithIconView avatarView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Field names differ from the ids: ivAvatar fills avatarView, tvDesc fills descText and
   * tvUserName fills userNameText.
   */
  private ItemSearchHeaderRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarWithIconView ivAvatar, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.avatarView = ivAvatar;
    this.descText = tvDesc;
    this.userNameText = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with attachToParent true it is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_header_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderRecommendUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      AvatarWithIconView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // The lookup is typed as AppCompatTextView, so the view with id tvUserName must be that
      // class or a subclass, otherwise this assignment throws ClassCastException instead of the
      // missing-view exception.
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemSearchHeaderRecommendUserBinding((ConstraintLayout) rootView, ivAvatar, tvDesc,
          tvUserName);
    }
    // When ivAvatar is present but tvDesc is not, id is left at R.id.tvDesc, so that resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
