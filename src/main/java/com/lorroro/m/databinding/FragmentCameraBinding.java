/*
 * Binds the fragment_camera layout to typed fields under a RelativeLayout root: a
 * SquareCameraPreview, a FrameLayout, two ImageViews, a LinearLayout and two TextViews. Either
 * inflate method hands its root to bind, which looks up the seven ids in field order. It throws a
 * NullPointerException naming the first absent id, and it is the only caller of the private
 * constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.ui.publish.camera.SquareCameraPreview;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareCameraPreview cameraPreviewView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivReversal;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * ivFlash and ivReversal are both ImageView, and tvFlash and tvTakePhoto are both TextView, so
   * swapping either pair in a call still compiles but wires the wrong view to the field.
   */
  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareCameraPreview cameraPreviewView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivFlash, @NonNull ImageView ivReversal, @NonNull LinearLayout llFlash,
      @NonNull TextView tvFlash, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.flCover = flCover;
    this.ivFlash = ivFlash;
    this.ivReversal = ivReversal;
    this.llFlash = llFlash;
    this.tvFlash = tvFlash;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes produce no layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here; adding to it happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The preview is looked up under camera_preview_view; the layout must declare that
      // snake-case id, not the field name.
      SquareCameraPreview cameraPreviewView = ViewBindings.findChildViewById(rootView,
          R.id.camera_preview_view);
      if (cameraPreviewView == null) {
        id = R.id.camera_preview_view;
        break missingId;
      }

      FrameLayout flCover = ViewBindings.findChildViewById(rootView, R.id.flCover);
      if (flCover == null) {
        id = R.id.flCover;
        break missingId;
      }

      ImageView ivFlash = ViewBindings.findChildViewById(rootView, R.id.ivFlash);
      if (ivFlash == null) {
        id = R.id.ivFlash;
        break missingId;
      }

      ImageView ivReversal = ViewBindings.findChildViewById(rootView, R.id.ivReversal);
      if (ivReversal == null) {
        id = R.id.ivReversal;
        break missingId;
      }

      LinearLayout llFlash = ViewBindings.findChildViewById(rootView, R.id.llFlash);
      if (llFlash == null) {
        id = R.id.llFlash;
        break missingId;
      }

      TextView tvFlash = ViewBindings.findChildViewById(rootView, R.id.tvFlash);
      if (tvFlash == null) {
        id = R.id.tvFlash;
        break missingId;
      }

      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, R.id.tvTakePhoto);
      if (tvTakePhoto == null) {
        id = R.id.tvTakePhoto;
        break missingId;
      }

      return new FragmentCameraBinding((RelativeLayout) rootView, cameraPreviewView, flCover,
          ivFlash, ivReversal, llFlash, tvFlash, tvTakePhoto);
    }
    // A layout missing both ivFlash and tvTakePhoto reports only ivFlash, the earlier lookup, in a
    // message ending ":id/ivFlash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
