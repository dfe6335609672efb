/*
 * Binds a search-result row layout to typed references for its eight required child views plus the
 * root. A caller inflates through one of the inflate overloads, or passes an already inflated view
 * to bind. Either path ends in bind, which looks up each child by ID in a fixed order and either
 * builds the binding or throws an exception naming the first ID it could not find. The binding
 * holds only final references into the view tree it was built from.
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
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.AvatarWithIconView;
import com.lorroro.m.widget.UserNameTextView;

public final class AdapterSearchUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its RelativeLayout type is enforced by the cast in bind, so a root of
   * any other class fails there with ClassCastException and no binding is produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttentionView attentionView;

  @NonNull
  public final AvatarWithIconView iconView;

  @NonNull
  public final RelativeLayout searchUserLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final UserNameTextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View splitView;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every field was found
   * non-null before construction.
   */
  private AdapterSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AttentionView ivAttention, @NonNull AvatarWithIconView ivIcon,
      @NonNull RelativeLayout rlSearchUser, @NonNull TextView tvInfo, @NonNull UserNameTextView tvName,
      @NonNull TextView tvTitle, @NonNull View viewShadow, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.attentionView = ivAttention;
    this.iconView = ivIcon;
    this.searchUserLayout = rlSearchUser;
    this.infoText = tvInfo;
    this.nameText = tvName;
    this.titleText = tvTitle;
    this.shadowView = viewShadow;
    this.splitView = viewSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // attributes. Attaching is left to addView below, so the inflated root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.adapter_search_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run top to bottom and stop at the first miss: if both iv_attention and tv_name are
    // absent, only iv_attention is reported.
    missingId: {
      id = R.id.iv_attention;
      AttentionView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AvatarWithIconView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlSearchUser;
      RelativeLayout rlSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchUser == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      UserNameTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      return new AdapterSearchUserBinding((RelativeLayout) rootView, ivAttention, ivIcon,
          rlSearchUser, tvInfo, tvName, tvTitle, viewShadow, viewSplit);
    }
    // Reached only through a break, so id still holds the ID that was last tried; getResourceName
    // renders it in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
