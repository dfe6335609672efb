/*
 * Binds a list-item layout with a ConstraintLayout root holding a background ImageView, an avatar
 * image, a LinearLayout for albums and three AppCompatTextViews. The inflate overloads inflate the
 * layout and call bind. bind checks six child ids in declaration order and throws a
 * NullPointerException naming the first absent one. clParent is the root itself, cast once, so
 * changes made through clParent and through getRoot() affect the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemRecommendUserAlbumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final HhzImageView ivUserAvatar;

  /**
   * Looked up under the root like the other children, so it must carry the llAlbum id in the
   * layout.
   */
  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvRecommendReason;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemRecommendUserAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivBg,
      @NonNull HhzImageView ivUserAvatar, @NonNull LinearLayout llAlbum,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvRecommendReason,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivBg = ivBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llAlbum = llAlbum;
    this.tvFollow = tvFollow;
    this.tvRecommendReason = tvRecommendReason;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recommend_user_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserAlbumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because this cast runs first, a root of another type throws ClassCastException even when
      // every child is present.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // The order of these checks decides which id the error reports. If ivUserAvatar and tvFollow
      // are both absent, id stops at R.id.ivUserAvatar and tvFollow is never looked up.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      HhzImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvRecommendReason;
      AppCompatTextView tvRecommendReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendReason == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no field of the binding is null. The root
      // is passed both as rootView and as clParent.
      return new ItemRecommendUserAlbumLayoutBinding((ConstraintLayout) rootView, clParent, ivBg,
          ivUserAvatar, llAlbum, tvFollow, tvRecommendReason, tvUserName);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
