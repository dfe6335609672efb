/*
 * Binds the three child views of the item_link_designer layout: a text view, a user image and a
 * user name view. inflate creates the layout and passes the root to bind. bind checks the ids
 * iv_link, iv_u_icon and tv_u_name in that order and stops at the first one missing, naming it in
 * the thrown exception.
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
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemLinkDesignerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from iv_link. Despite that id, the code types it as a TextView, so the layout must
   * declare a TextView or a subclass there.
   */
  @NonNull
  public final TextView linkIcon;

  /**
   * userIcon comes from iv_u_icon and userNameView from tv_u_name.
   */
  @NonNull
  public final HhzImageView userIcon;

  @NonNull
  public final UserNameTextView userNameView;

  private ItemLinkDesignerBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivLink,
      @NonNull HhzImageView ivUIcon, @NonNull UserNameTextView tvUName) {
    this.root = rootView;
    this.linkIcon = ivLink;
    this.userIcon = ivUIcon;
    this.userNameView = tvUName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLinkDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means parent must be non-null only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_link_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkDesignerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so after a break it names the missing view. If
    // iv_u_icon is absent, the message names iv_u_icon and tv_u_name is not searched.
    missingId: {
      id = R.id.iv_link;
      TextView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_u_icon;
      HhzImageView ivUIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUIcon == null) {
        break missingId;
      }

      id = R.id.tv_u_name;
      UserNameTextView tvUName = ViewBindings.findChildViewById(rootView, id);
      if (tvUName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemLinkDesignerBinding((RelativeLayout) rootView, ivLink, ivUIcon, tvUName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
