/*
 * Binds the item_photo_article_card layout: a FrameLayout root with two HhzImageViews, three
 * TextViews and a UserNameTextView. The inflate overloads create the tree and hand it to bind.
 * bind casts the root, resolves six children by id and builds the binding. The root is reachable
 * both from getRoot and from the public cardView field, which hold the same object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemPhotoArticleCardBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cardView.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so any change to cardView affects the
   * whole item.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final HhzImageView ivAllHousePic;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final TextView tvAllHouseTitle;

  @NonNull
  public final TextView tvHouseIcon;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final UserNameTextView tvUserName;

  private ItemPhotoArticleCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull HhzImageView ivAllHousePic,
      @NonNull HhzImageView ivAvatar, @NonNull TextView tvAllHouseTitle,
      @NonNull TextView tvHouseIcon, @NonNull TextView tvHouseInfo,
      @NonNull UserNameTextView tvUserName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAllHousePic = ivAllHousePic;
    this.ivAvatar = ivAvatar;
    this.tvAllHouseTitle = tvAllHouseTitle;
    this.tvHouseIcon = tvHouseIcon;
    this.tvHouseInfo = tvHouseInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root, which bind
    // casts to FrameLayout. It is then added to parent if requested.
    View root = inflater.inflate(R.layout.item_photo_article_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoArticleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView comes from the root, so it cannot fail the null checks. A root that is not a
      // FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.ivAllHousePic;
      HhzImageView ivAllHousePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAllHousePic == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAllHouseTitle;
      TextView tvAllHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHouseTitle == null) {
        break missingId;
      }

      id = R.id.tvHouseIcon;
      TextView tvHouseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseIcon == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo;
      TextView tvHouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // The lookup is typed to UserNameTextView, so the view with this id must be of that class
      // (or a subclass) for the binding to work.
      UserNameTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every child has been found at this point, so the binding never holds a null view.
      return new ItemPhotoArticleCardBinding((FrameLayout) rootView, cardView, ivAllHousePic,
          ivAvatar, tvAllHouseTitle, tvHouseIcon, tvHouseInfo, tvUserName);
    }
    // The message carries the full resource name of the first missing id, checked from
    // ivAllHousePic to tvUserName. A tree missing ivAvatar and tvHouseInfo reports ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
