/*
 * Binds the d_dialog_decoration_img layout: a ConstraintLayout root with a close image and a photo
 * image. bind takes the root itself as containerLayout and resolves the two images by id.
 */
package com.lorroro.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.dialog.R;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

public final class DDialogDecorationImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, exposed directly as a public field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SimpleHhzImageView photoImage;

  private DDialogDecorationImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView closeImage,
      @NonNull SimpleHhzImageView photoImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.closeImage = closeImage;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DDialogDecorationImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DDialogDecorationImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout root rather than the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.d_dialog_decoration_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DDialogDecorationImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is outside the missing-id path: a root of another class throws
      // ClassCastException before any lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The ids ivClose and ivPhoto fill the fields closeImage and photoImage; the exception text
      // uses the id names.
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      SimpleHhzImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new DDialogDecorationImgBinding((ConstraintLayout) rootView, containerLayout,
          closeImage, photoImage);
    }
    // id holds the ivClose id if the close image is absent, otherwise the ivPhoto id, because the
    // close image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
