/*
 * Inflates or binds the item_publish_note_selected_photo layout and holds typed references to its
 * RelativeLayout root and four children: ivDelete, ivPhoto, tvAddCover and tvTime. bind looks the
 * children up one at a time and stops at the first one missing, throwing a NullPointerException
 * with that view's resource name. Only when all four exist does it call the private constructor.
 * Both inflate overloads feed their inflated root into bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemPublishNoteSelectedPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as FrameLayout: bind assigns the found view to this type, so a view of another class
   * under R.id.ivDelete fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout ivDelete;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final TextView tvAddCover;

  @NonNull
  public final TextView tvTime;

  private ItemPublishNoteSelectedPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout ivDelete, @NonNull HhzImageView ivPhoto, @NonNull TextView tvAddCover,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvAddCover = tvAddCover;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishNoteSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishNoteSelectedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. The root is added
    // only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_publish_note_selected_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishNoteSelectedPhotoBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in field order, so if both ivPhoto and tvTime are missing, the message names
    // ivPhoto.
    missingId: {
      FrameLayout ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      HhzImageView ivPhoto = ViewBindings.findChildViewById(rootView, R.id.ivPhoto);
      if (ivPhoto == null) {
        id = R.id.ivPhoto;
        break missingId;
      }

      TextView tvAddCover = ViewBindings.findChildViewById(rootView, R.id.tvAddCover);
      if (tvAddCover == null) {
        id = R.id.tvAddCover;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      return new ItemPublishNoteSelectedPhotoBinding((RelativeLayout) rootView, ivDelete, ivPhoto,
          tvAddCover, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
