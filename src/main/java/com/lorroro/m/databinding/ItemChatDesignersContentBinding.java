/*
 * Binds the item_chat_designers_content layout, keeping references to its RelativeLayout root and
 * eight child views, among them an HhzImageView and a BLView. Inflation passes the new root to
 * bind, which checks the ids in declaration order and throws on the first absent one. As a result,
 * a binding exists only when all eight views were found.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.noober.background.view.BLView;

public final class ItemChatDesignersContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLView blView;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  /**
   * The constructor is private, so only bind can create instances, and it does so only after every
   * lookup has succeeded.
   */
  private ItemChatDesignersContentBinding(@NonNull RelativeLayout rootView, @NonNull BLView blView,
      @NonNull HhzImageView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivCheckBox,
      @NonNull View line, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.blView = blView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCheckBox = ivCheckBox;
    this.line = line;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDesignersContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDesignersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true and the parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_chat_designers_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDesignersContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field is blView but the layout id is bl_view; lookups go by the id, so renaming the
      // field leaves the layout untouched.
      id = R.id.bl_view;
      BLView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById returns whatever view carries the id, cast to the declared type. If the
      // layout gives ivAvatar a different class, this assignment throws ClassCastException rather
      // than reaching the missing-view exception below.
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new ItemChatDesignersContentBinding((RelativeLayout) rootView, blView, ivAvatar,
          ivBadge, ivCheckBox, line, tvMoney, tvName, tvReward);
    }
    // If ivBadge is absent, for instance, id still holds R.id.ivBadge at this point, so the
    // message names that view and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
