/*
 * Binds a ConstraintLayout item made of a photo view and a delete icon. inflate builds the view
 * from item_create_decoration_task_add_photo and passes its root to bind. bind resolves both
 * children by ID and fails fast with a NullPointerException that names the first one that is
 * absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCreateDecorationTaskAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final HhzImageView photo;

  private ItemCreateDecorationTaskAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull HhzImageView photo) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateDecorationTaskAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateDecorationTaskAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only provides layout params; it is added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_create_decoration_task_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateDecorationTaskAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, iv_delete then iv_photo. A null result stores the ID and jumps
    // past the return to the error path, so at most one missing ID is reported.
    missingId: {
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (deleteIcon == null) {
        id = R.id.iv_delete;
        break missingId;
      }

      HhzImageView photo = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
      if (photo == null) {
        id = R.id.iv_photo;
        break missingId;
      }

      return new ItemCreateDecorationTaskAddPhotoBinding((ConstraintLayout) rootView, deleteIcon,
          photo);
    }
    // getResourceName turns the int ID into its full package:id/name form, so the message names
    // the view, for example ending in id/iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
