/*
 * Binds the designer waterfall item layout. inflate builds R.layout.item_waterfall_desginer, and
 * bind looks up a user ConstraintLayout, three HhzImageViews and four TextViews in the
 * ConstraintLayout root. It fails with a NullPointerException naming the first ID not found.
 * llBase is not looked up; it is the root itself, so getRoot() and llBase return the same object.
 * All fields are final and are set only through the private constructor called from bind.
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

public final class ItemWaterfallDesginerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlUser;

  @NonNull
  public final HhzImageView hivTagTopRight;

  @NonNull
  public final HhzImageView ivAvatar;

  @NonNull
  public final HhzImageView ivPhoto;

  /**
   * This is the same object as rootView, so changing its padding, background or visibility affects
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout llBase;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRecomm;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the root both as rootView and as llBase. The HhzImageView parameters and the
   * TextView parameters each share a type, so their order must match the call in bind.
   */
  private ItemWaterfallDesginerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlUser, @NonNull HhzImageView hivTagTopRight,
      @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivPhoto,
      @NonNull ConstraintLayout llBase, @NonNull TextView tvDesc, @NonNull TextView tvIntro,
      @NonNull TextView tvRecomm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlUser = ctlUser;
    this.hivTagTopRight = hivTagTopRight;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.llBase = llBase;
    this.tvDesc = tvDesc;
    this.tvIntro = tvIntro;
    this.tvRecomm = tvRecomm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterfallDesginerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterfallDesginerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This reference must match the layout resource name exactly as it is spelled.
    View root = inflater.inflate(R.layout.item_waterfall_desginer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterfallDesginerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception message.
    int id;
    missingId: {
      id = R.id.ctlUser;
      ConstraintLayout ctlUser = ViewBindings.findChildViewById(rootView, id);
      if (ctlUser == null) {
        break missingId;
      }

      id = R.id.hivTagTopRight;
      HhzImageView hivTagTopRight = ViewBindings.findChildViewById(rootView, id);
      if (hivTagTopRight == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before tvDesc and the later views are checked, instead of a
      // missing-view exception.
      ConstraintLayout llBase = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvRecomm;
      TextView tvRecomm = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside llBase, giving the constructor the same object
      // twice.
      return new ItemWaterfallDesginerBinding((ConstraintLayout) rootView, ctlUser, hivTagTopRight,
          ivAvatar, ivPhoto, llBase, tvDesc, tvIntro, tvRecomm, tvTitle);
    }
    // For example, if all four text views are missing, id is R.id.tvDesc here, because the search
    // stops at the first failure after the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
