/*
 * Holds typed references to the three text views of the hhz_lib_pic_looker_dialog_save_pic layout,
 * whose root is a LinearLayout. Inflating goes through bind. bind finds cancel, saveImage and
 * saveNoWaterMarkImage by id, in that order, and either returns a complete binding or throws
 * naming the first one that is absent.
 */
package com.lorroro.piclooker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.piclooker.R;

public final class HhzLibPicLookerDialogSavePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView saveNoWaterMarkImage;

  private HhzLibPicLookerDialogSavePicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView saveImage, @NonNull TextView saveNoWaterMarkImage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.saveImage = saveImage;
    this.saveNoWaterMarkImage = saveNoWaterMarkImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhzLibPicLookerDialogSavePicBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
  }

  @NonNull
  public static HhzLibPicLookerDialogSavePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params. When attachToParent is
    // true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hhz_lib_pic_looker_dialog_save_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
  return bind(root);
  }

  @NonNull
  public static HhzLibPicLookerDialogSavePicBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break means a lookup came back null. id still holds that lookup's
    // id, so the message after the block names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.save_no_water_mark_image;
      TextView saveNoWaterMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (saveNoWaterMarkImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with a ClassCastException.
      return new HhzLibPicLookerDialogSavePicBinding((LinearLayout) rootView, cancel, saveImage,
          saveNoWaterMarkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
