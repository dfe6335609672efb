/*
 * Binds the two views of hhz_lib_pic_looker_item_photos_show, a zoomable photo and a circular
 * progress indicator, under a RelativeLayout root. inflate builds the tree, and bind resolves both
 * views by id, photo first, then progress. It returns the binding or throws for the first one
 * missing.
 */
package com.lorroro.piclooker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.piclooker.R;
import com.lorroro.piclooker.ui.CircleProgress;
import com.lorroro.piclooker.ui.HHZZoomableImageView;

public final class HhzLibPicLookerItemPhotosShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HHZZoomableImageView ivPhoto;

  @NonNull
  public final CircleProgress progress;

  private HhzLibPicLookerItemPhotosShowBinding(@NonNull RelativeLayout rootView,
      @NonNull HHZZoomableImageView ivPhoto, @NonNull CircleProgress progress) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_item_photos_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerItemPhotosShowBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a failure names iv_photo if it is absent, and progress otherwise.
    // Both must be found before the constructor runs, so neither field can be null.
    missingId: {
      id = R.id.iv_photo;
      HHZZoomableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new HhzLibPicLookerItemPhotosShowBinding((RelativeLayout) rootView, ivPhoto, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
