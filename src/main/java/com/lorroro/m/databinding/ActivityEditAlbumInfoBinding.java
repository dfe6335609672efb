/*
 * Binds the activity_edit_album_info layout, whose root is a LinearLayout, to twelve typed fields.
 * inflate creates the tree and passes its root to bind. bind resolves each required view by id in
 * order and builds the immutable binding only when all are found. The first missing id ends
 * binding with a NullPointerException carrying that id's resource name. Callers use getRoot for
 * the top view and the public fields for the edit texts, counters and image views.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ActivityEditAlbumInfoBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.clAvatar.
   */
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final EditText descEdit;

  /**
   * Bound from R.id.etDescNum, which must be an AppCompatTextView despite sharing the et prefix
   * with the edit fields.
   */
  @NonNull
  public final AppCompatTextView descCountText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final HhzImageView avatarImage;

  /**
   * Bound from R.id.ivAvatarGo.
   */
  @NonNull
  public final ImageView avatarArrowImage;

  /**
   * Typed as AppCompatImageView here, so the ivBack view in this layout must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView albumDescText;

  @NonNull
  public final TextView albumTitleText;

  @NonNull
  public final TextView avatarTitleText;

  /**
   * completeText and titleText come from tvComplete and tvTitle, both as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView completeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Only bind constructs this, and it does so after all twelve lookups succeed, so no field is
   * ever null.
   */
  private ActivityEditAlbumInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull EditText descEdit,
      @NonNull AppCompatTextView descCountText, @NonNull EditText titleEdit,
      @NonNull HhzImageView avatarImage, @NonNull ImageView avatarArrowImage,
      @NonNull AppCompatImageView backImage, @NonNull TextView albumDescText,
      @NonNull TextView albumTitleText, @NonNull TextView avatarTitleText,
      @NonNull AppCompatTextView completeText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.descEdit = descEdit;
    this.descCountText = descCountText;
    this.titleEdit = titleEdit;
    this.avatarImage = avatarImage;
    this.avatarArrowImage = avatarArrowImage;
    this.backImage = backImage;
    this.albumDescText = albumDescText;
    this.albumTitleText = albumTitleText;
    this.avatarTitleText = avatarTitleText;
    this.completeText = completeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityEditAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to LayoutInflater, because with true it would return parent
   * instead of the new root and bind would search the wrong tree. The view is added afterwards
   * instead. A null parent with attachToParent true reaches parent.addView.
   */
  @NonNull
  public static ActivityEditAlbumInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_album_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is kept in a local until the end, so nothing is stored unless the whole layout
   * matches. For example, if etTitle is missing, clAvatar, etDesc and etDescNum are found, the
   * fourth lookup breaks, and the error names etTitle.
   */
  @NonNull
  public static ActivityEditAlbumInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clAvatar;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.etDescNum;
      AppCompatTextView descCountText = ViewBindings.findChildViewById(rootView, id);
      if (descCountText == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HhzImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivAvatarGo;
      ImageView avatarArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrowImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tvAlbumDesc;
      TextView albumDescText = ViewBindings.findChildViewById(rootView, id);
      if (albumDescText == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView albumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleText == null) {
        break missingId;
      }

      id = R.id.tvAvatarTitle;
      TextView avatarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitleText == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityEditAlbumInfoBinding((LinearLayout) rootView, avatarContainer, descEdit, descCountText, titleEdit, avatarImage, avatarArrowImage, backImage, albumDescText, albumTitleText, avatarTitleText, completeText, titleText);
    }
    // Only a break reaches here, and id then holds the first absent view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
