/*
 * Holds typed references to the views of the item_live_look_back layout: two HhzImageView images
 * and four TextViews under a ConstraintLayout root. Either inflate overload produces a root and
 * passes it to bind. bind finds the six children by id in a fixed order and stops at the first one
 * absent. The root is kept only as rootView and is returned by getRoot.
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

public final class ItemLiveLookBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HhzImageView avatarImage;

  @NonNull
  public final HhzImageView coverImage;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView lookBackText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ItemLiveLookBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull HhzImageView avatarImage, @NonNull HhzImageView coverImage, @NonNull TextView hotText,
      @NonNull TextView lookBackText, @NonNull TextView nameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.hotText = hotText;
    this.lookBackText = lookBackText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so bind receives the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.item_live_look_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLookBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup. If tvHot and tvName are both absent, the break
      // happens at tvHot, so tvHot is the name reported.
      id = R.id.ivAvatar;
      HhzImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      HhzImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.tvLookBack;
      TextView lookBackText = ViewBindings.findChildViewById(rootView, id);
      if (lookBackText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed; a root of another
      // type then throws ClassCastException.
      return new ItemLiveLookBackBinding((ConstraintLayout) rootView, avatarImage, coverImage,
          hotText, lookBackText, nameText, titleText);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
