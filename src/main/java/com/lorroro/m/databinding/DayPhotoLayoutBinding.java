/*
 * Binds the day_photo_layout layout, a FrameLayout root, to four children: a dialog FrameLayout, a
 * close ImageView, an HhzImageView photo and a time text view. inflate builds the tree, attaches
 * it to a parent only when asked, and calls bind. bind checks the ids in declaration order and
 * stops at the first missing one with a NullPointerException naming it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DayPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * A FrameLayout inside the root. If the root's own id is dialog_layout, findViewById returns the
   * root and both references are the same view.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HhzImageView ivPhoto;

  @NonNull
  public final TextView tvTime;

  private DayPhotoLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout dialogLayout,
      @NonNull ImageView ivClose, @NonNull HhzImageView ivPhoto, @NonNull TextView tvTime) {
    this.root = root;
    this.dialogLayout = dialogLayout;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DayPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters from the XML are not resolved and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated FrameLayout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.day_photo_layout, parent, false);
    if (attachToParent) {
      // A null parent together with a true attachToParent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPhotoLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the current lookup; if only iv_photo is absent, the message ends
    // with "ivPhoto".
    String missingId;
    missingId: {
      missingId = "dialogLayout";
      FrameLayout dialogLayout = (FrameLayout) rootView.findViewById(R.id.dialog_layout);
      if (dialogLayout == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPhoto";
      // A view under iv_photo that is not an HhzImageView throws ClassCastException rather than
      // the missing-id message.
      HhzImageView ivPhoto = (HhzImageView) rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the root must be a FrameLayout for the
      // cast to succeed.
      return new DayPhotoLayoutBinding((FrameLayout) rootView, dialogLayout, ivClose, ivPhoto,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
